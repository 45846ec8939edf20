// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class EditNumberFormatCustom {
    public kankan.wheel.widget.WheelView formatWheel;
    public EditNumberFormatCustom() {}
    public static interface TextListener {
        void setText(String a0);
    }
}
