/*
 * Finishes a save. A result of 0 records the save in the view's file state and then reports
 * success to the save listener. Any other result reports failure without touching the file state.
 */
package com.artifex.sonui.editor;

import com.artifex.solib.SODocSaveListener;

public final class SaveCompleteListener implements SODocSaveListener {

    public final NUIDocView docView;
    public final DocumentView.OnSaveListener saveListener;

    public SaveCompleteListener(NUIDocView docView, DocumentView.OnSaveListener saveListener) {
        this.docView = docView;
        this.saveListener = saveListener;
    }

    @Override
    public void onComplete(int result, int pagesSaved) {
        DocumentView.OnSaveListener listener = this.saveListener;
        if (result == 0) {
            docView.mFileState.saveFile();
            listener.done(true);
        } else {
            listener.done(false);
        }
    }
}
