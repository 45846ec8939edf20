// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class f_2 {
    public f_2() {}
    public static String k(android.content.Context a0, java.lang.String a1) { return null; }
}
