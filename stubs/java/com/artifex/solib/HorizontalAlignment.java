// Stand-in for the Artifex SmartOffice engine (com.artifex.solib.HorizontalAlignment): paragraph alignments.
package com.artifex.solib;

public enum HorizontalAlignment {
    HORIZONTAL_ALIGN_INVALID(-1), HORIZONTAL_ALIGN_LEFT(0), HORIZONTAL_ALIGN_CENTER(1), HORIZONTAL_ALIGN_RIGHT(2);

    public final int value;

    HorizontalAlignment(int value) { this.value = value; }
}
