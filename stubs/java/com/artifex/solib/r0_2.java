// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class r0_2 {
    public r0_2() {}
    public r0_2(com.artifex.solib.PageItem a0, int a1) {}
}
