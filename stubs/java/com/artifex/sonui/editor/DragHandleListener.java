// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public interface DragHandleListener {
    void onStartDrag(com.artifex.sonui.editor.DragHandle a0);
    void onDrag(com.artifex.sonui.editor.DragHandle a0);
    void onEndDrag(com.artifex.sonui.editor.DragHandle a0);
}
