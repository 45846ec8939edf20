/*
 * Follows up an undo (mode 0) or a redo (any other mode) by calling the document view's afterUndo
 * or afterRedo, then updating the PDF view's UI appearance.
 */
package com.artifex.sonui.editor;

public final class UndoRedoRunnable implements Runnable {
    public final int mode;
    public final NUIDocViewPdf pdfView;
    public final DocView docView;

    public UndoRedoRunnable(NUIDocViewPdf pdfView, DocView docView, int i) { // 0 = undo, otherwise redo
        this.mode = i;
        this.pdfView = pdfView;
        this.docView = docView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.docView.afterUndo();
                // The UI update runs after the document view has done its part.
                this.pdfView.updateUIAppearance();
                return;
            default:
                this.docView.afterRedo();
                this.pdfView.updateUIAppearance();
                return;
        }
    }
}
