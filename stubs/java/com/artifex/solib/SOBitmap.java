// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class SOBitmap extends com.artifex.solib.ArDkBitmap {
    public void invertLuminance() { }
    public void combine(com.artifex.solib.SOBitmap a0, com.artifex.solib.SOBitmap a1) { }
}
