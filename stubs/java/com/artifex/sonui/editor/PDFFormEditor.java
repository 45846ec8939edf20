// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class PDFFormEditor extends android.widget.RelativeLayout {
    public PDFFormEditor(android.content.Context context) { super(context); }
    public void doubleTap(float a0, float a1) { }
    public void onGlobalLayout() { }
    public void singleTap(float a0, float a1) { }
    public static interface EditorListener {
        void onStopped();
    }
}
