// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class Selection2 {
    public Selection2() {}
    public android.graphics.RectF getBox() { return null; }
    public android.graphics.PointF getEnd() { return null; }
    public boolean getHasSelectionEnd() { return false; }
    public boolean getHasSelectionStart() { return false; }
    public boolean getIsActive() { return false; }
    public boolean getIsCaret() { return false; }
    public android.graphics.PointF getStart() { return null; }
    public void unionWith(com.artifex.solib.Selection2 a0) { }
}
