// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class HorizontalAlignment {
    public static com.artifex.solib.HorizontalAlignment HORIZONTAL_ALIGN_INVALID;
    public int value;
    public HorizontalAlignment() {}
    public static <T> T values() { return null; }
}
