// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class SOSelectionTableRange {
    public int columnCount() { return 0; }
    public int rowCount() { return 0; }
}
