// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class EditFont {
    public kankan.wheel.widget.WheelView fontWheel;
    public kankan.wheel.widget.WheelView sizeWheel;
    public String[] fontNames;
    public static String[] fontSizes;
    public com.artifex.solib.ArDkDoc doc;
    public EditFont() {}
}
