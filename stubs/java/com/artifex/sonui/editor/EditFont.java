// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class EditFont {
    public com.artifex.solib.SODoc doc;
    public kankan.wheel.widget.WheelView fontNameWheel;
    public String[] fontNames;
    public kankan.wheel.widget.WheelView fontSizeWheel;
    public static String[] fontSizes;
    public kankan.wheel.widget.WheelView fontWheel;
    public kankan.wheel.widget.WheelView sizeWheel;
    public EditFont() {}
}
