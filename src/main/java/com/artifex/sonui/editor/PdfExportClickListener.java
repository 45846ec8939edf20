/*
 * Exports the open document in the chosen format through the view's data-leak handlers. It passes
 * the opened file's name without its directory, the extension and the session's document. With no
 * handlers it throws UnsupportedOperationException, while that same exception raised inside the
 * export is caught and dropped.
 */
package com.artifex.sonui.editor;

import java.io.File;

public final class PdfExportClickListener implements PdfExportAsPopup.OnClickInterface {

    public final NUIDocView docView;

    public PdfExportClickListener(NUIDocView docView) {
        this.docView = docView;
    }

    @Override
    public void onClick(String extension) {
        NUIDocView view = this.docView;
        if (view.mDataLeakHandlers == null)
            throw new UnsupportedOperationException();

        try {
            File file = new File(view.mFileState.getOpenedPath());
            view.mDataLeakHandlers.exportPdfAsHandler(file.getName(), extension,
                    view.mSession.getDoc());
        } catch (UnsupportedOperationException ignored) {
        }
    }
}
