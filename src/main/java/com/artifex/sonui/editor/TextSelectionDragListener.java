/*
 * Connects a selection handle's drag events to a PDFFormTextEditor. Starting a drag sets mDragging
 * and hides the menu. Each move passes the handle's point and the kind of mDragHandle to
 * dragHandle. Ending a drag clears mDragging, reapplies the selection from mSelStart and mSelEnd,
 * and shows the menu again.
 */
package com.artifex.sonui.editor;

import android.graphics.Point;

public final class TextSelectionDragListener implements SelectionHandle.SelectionHandleListener
{
    public final PDFFormTextEditor editor;

    public TextSelectionDragListener(final PDFFormTextEditor editor) {
        super();
        this.editor = editor;
    }

    @Override
    public final void onDrag(final SelectionHandle selectionHandle) {
        final Point point = selectionHandle.getPoint();
        final PDFFormTextEditor editor = this.editor;
        // The kind comes from editor.mDragHandle, not from the handle passed in.
        PDFFormTextEditor.dragHandle(editor, editor.mDragHandle.getKind(), point);
    }

    @Override
    public final void onEndDrag(final SelectionHandle selectionHandle) {
        final PDFFormTextEditor editor = this.editor;
        editor.mDragging = false;
        editor.setSelection(editor.mSelStart, editor.mSelEnd);
        editor.showMenu();
    }

    @Override
    public final void onStartDrag(final SelectionHandle selectionHandle) {
        final PDFFormTextEditor editor = this.editor;
        editor.mDragging = true;
        editor.hideMenu();
    }
}
