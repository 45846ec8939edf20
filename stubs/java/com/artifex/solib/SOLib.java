// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class SOLib {
    public SOLib() {}
    public int getDocTypeFromFileContents(java.lang.String a0) { return 0; }
    public String[] getFormulae(java.lang.String a0) { return null; }
    public String[] getFormulaeCategories() { return null; }
    public static com.artifex.solib.SOLib getLib(android.app.Activity a0) { return null; }
    public String[] getVersionInfo() { return null; }
    public boolean isTrackChangesEnabled() { return false; }
    public static void k(com.artifex.solib.SOLib a0) { }
    public static void l(com.artifex.solib.SOLib a0) { }
    public static com.artifex.solib.SOLib m(android.app.Activity a0) { return null; }
}
