// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class ShapeDialog {
    public static class Shape {
        public String shape, properties;
    }
    public static interface onSelectShapeListener {
        void onSelectShape(Shape a0);
    }
}
