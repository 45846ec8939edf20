// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class EditNumberFormatNumber {
    public Object decimalAdapter;
    public kankan.wheel.widget.WheelView decimalWheel;
    public Object formatAdapter;
    public kankan.wheel.widget.WheelView formatWheel;
    public String[] formats;
    public EditNumberFormatNumber() {}
    public static void show(android.content.Context a0, android.view.View a1, com.artifex.solib.ArDkDoc a2) { }
    public static void updateFormat(com.artifex.sonui.editor.EditNumberFormatNumber a0) { }
    public static void refreshFormat(com.artifex.sonui.editor.EditNumberFormatNumber a0) { }
}
