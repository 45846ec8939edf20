// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class SOLib {
    public SOLib() {}
    public static void k(com.artifex.solib.SOLib a0) { }
    public static void l(com.artifex.solib.SOLib a0) { }
}
