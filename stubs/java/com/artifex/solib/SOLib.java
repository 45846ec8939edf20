// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class SOLib {
    public SOLib() {}
    public static com.artifex.solib.SOLib getLib(android.app.Activity a0) { return null; }
    public int getDocTypeFromFileContents(String a0) { return 0; }
    public String[] getVersionInfo() { return null; }
    public boolean isTrackChangesEnabled() { return false; }
    public String[] getFormulaeCategories() { return null; }
    public String[] getFormulae(String a0) { return null; }
    public static void k(com.artifex.solib.SOLib a0) { }
    public static void l(com.artifex.solib.SOLib a0) { }
}
