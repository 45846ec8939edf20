/*
 * Connects drags of a form text editor's selection handle to the editor. Start raises the dragging
 * flag and hides the menu. Each move relocates the active handle to the touch point. End clears
 * the flag, reapplies the selection range and shows the menu again.
 */
package com.artifex.sonui.editor;

import android.graphics.Point;

public final class SelectionHandleDragListener implements SelectionHandle.SelectionHandleListener {
    public final PDFFormTextEditor editor;

    public SelectionHandleDragListener(PDFFormTextEditor editor) {
        this.editor = editor;
    }

    @Override //SelectionHandle.SelectionHandleListener
    public final void onDrag(SelectionHandle handle) {
        Point pt = handle.getPoint();
        PDFFormTextEditor editor = this.editor;
        // The editor's active handle kind, not the handle passed in, decides which end moves.
        PDFFormTextEditor.moveHandle(editor, editor.activeHandle.getKind(), pt);
    }

    @Override //SelectionHandle.SelectionHandleListener
    public final void onEndDrag(SelectionHandle leftHandleView) {
        PDFFormTextEditor editor = this.editor;
        editor.dragging = false;
        // Reapplies the start and end left by the drag moves.
        editor.select(editor.selectionStart, editor.selectionEnd);
        editor.showMenu();
    }

    @Override //SelectionHandle.SelectionHandleListener
    public final void onStartDrag(SelectionHandle leftHandleView) {
        PDFFormTextEditor editor = this.editor;
        editor.dragging = true;
        editor.hideMenu();
    }
}
