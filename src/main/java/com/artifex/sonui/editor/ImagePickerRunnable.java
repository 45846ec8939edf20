/*
 * Starts picking an image for a NUIDocView. It uses the built-in picker when no data leak handlers
 * are set, and the handlers' getImageFromUser otherwise.
 */
package com.artifex.sonui.editor;

public final class ImagePickerRunnable implements Runnable {
    public final NUIDocView docView;

    public ImagePickerRunnable(NUIDocView nUIDocView) {
        this.docView = nUIDocView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The flag is set before either path starts. An exception from the handler is printed and
        // not rethrown.
        this.docView.isPickingImage = true;
        if (this.docView.mDataLeakHandlers == null) {
            NUIDocView.pickImage(this.docView);
        } else {
            try {
                this.docView.mDataLeakHandlers.getImageFromUser(new ImageLoadListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
