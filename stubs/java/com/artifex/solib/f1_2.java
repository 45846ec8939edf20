// Stand-in for the Artifex SmartOffice engine (com.artifex.solib, obfuscated f1_2): vertical cell alignments.
package com.artifex.solib;

public enum f1_2 {
    VERTICAL_ALIGN_INVALID(-1), VERTICAL_ALIGN_TOP(0), VERTICAL_ALIGN_CENTER(1), VERTICAL_ALIGN_BOTTOM(2);

    public final int a;

    f1_2(int a) { this.a = a; }
}
