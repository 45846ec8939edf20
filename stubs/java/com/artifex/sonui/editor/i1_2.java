// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class i1_2 {
    public i1_2() {}
    public i1_2(Object a0, com.artifex.solib.ArDkDoc a1, kankan.wheel.widget.WheelView a2, android.widget.CheckBox a3) {}
}
