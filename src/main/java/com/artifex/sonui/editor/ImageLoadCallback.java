/*
 * Receives the outcome of an image request and passes it to the NUIDocView reached through the
 * PhotoPickRunnable: the chosen URI on success, or a cancellation otherwise.
 */
package com.artifex.sonui.editor;

import android.net.Uri;

public final class ImageLoadCallback implements SODataLeakHandlers.GetImageListener {
    public final PhotoPickRunnable host;

    public ImageLoadCallback(PhotoPickRunnable runnable) {
        this.host = runnable;
    }

    @Override
    public final void done(boolean success, Uri uri) {
        // On failure the uri argument is not passed on.
        if (success) {
            NUIDocView docView = this.host.host.docView;
            NUIDocView.onImageChosen(docView, uri);
        } else {
            NUIDocView nuiView = this.host.host.docView;
            NUIDocView.onImageCancelled(nuiView);
        }
    }
}
