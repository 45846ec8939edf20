// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class ConfigOptions {
    public boolean usePersistentFileState() { return false; }
    public boolean isFormSigningEnabled() { return false; }
    public android.content.SharedPreferences settings;
    public ConfigOptions() {}
    public boolean isRedactionsEnabled() { return false; }
    public boolean isCopyEnabled() { return false; }
    public boolean isEditingEnabled() { return false; }
    public boolean isJsEnabled() { return false; }
    public boolean isPasteEnabled() { return false; }
}
