/*
 * Passes the URI of content chosen through Utilities straight on to the NUIDocView image-selection
 * listener, unchanged.
 */
package com.artifex.sonui.editor;

import android.net.Uri;

public final class ImageSelectForwarder implements Utilities.SelectContentListener {

    public final NUIDocView.SelectImageListener imageListener;

    public ImageSelectForwarder(NUIDocView.SelectImageListener imageListener) {
        this.imageListener = imageListener;
    }

    @Override
    public void onContentSelected(Uri uri) {
        int oversizePercent = NUIDocView.OVERSIZE_PERCENT;
        imageListener.onImageSelected(uri);
    }
}
