// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public interface DragHandleListener {
    void onColorChanged(String a0);
    void onComplete(int a0, String a1);
    void onComplete(int a0, String a1, boolean a2);
    void onDrag(com.artifex.sonui.editor.DragHandle a0);
    void onEndDrag(com.artifex.sonui.editor.DragHandle a0);
    boolean onFilenameSelected(String a0);
    void onStartDrag(com.artifex.sonui.editor.DragHandle a0);
    void progress(int a0);
}
