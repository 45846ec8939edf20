// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class LOSelection {
    public LOSelection() {}
    public boolean getIsActive() { return false; }
    public boolean getIsCaret() { return false; }
}
