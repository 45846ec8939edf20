/*
 * Starts a photo pick for an editor action and first flags the document view that a photo was
 * requested. If data-leak handlers are installed, they supply the photo through an
 * ImageLoadCallback; otherwise the view's own picker is used.
 */
package com.artifex.sonui.editor;

public final class PhotoPickRunnable implements Runnable {
    public final EditorActionRunnable host;

    public PhotoPickRunnable(EditorActionRunnable host) {
        this.host = host;
    }

    @Override
    public final void run() {
        NUIDocView nuiView = host.docView;
        nuiView.photoRequested = true;
        SODataLeakHandlers dataLeak = nuiView.mDataLeakHandlers;
        if (dataLeak != null) {
            try {
                dataLeak.getPhotoFromUser(new ImageLoadCallback(this));
            } catch (Exception e3) {
                // Handler failures are only logged, and the request flag stays set.
                e3.printStackTrace();
            }
        } else {
            NUIDocView.pickPhoto(nuiView);
        }
    }
}
