// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class SelectionHandle extends android.view.View {
    public int offsetX, offsetY;
    public SelectionHandle(android.content.Context a0) { super((android.content.Context) a0); }
    public int getKind() { return 0; }
    public android.graphics.Point getPoint() { return null; }
    public static interface SelectionHandleListener {
        void onDrag(com.artifex.sonui.editor.SelectionHandle a0);
        void onEndDrag(com.artifex.sonui.editor.SelectionHandle a0);
        void onStartDrag(com.artifex.sonui.editor.SelectionHandle a0);
    }
}
