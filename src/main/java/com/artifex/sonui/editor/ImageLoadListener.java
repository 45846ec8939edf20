/*
 * Callback for the image-picker flow that reports the result to the doc view held by the owning
 * ImagePickerRunnable. On success it passes the picked image URI to NUIDocView.imagePicked;
 * otherwise it calls imagePickFailed, and the URI is not used.
 */
package com.artifex.sonui.editor;

import android.net.Uri;

public final class ImageLoadListener implements SODataLeakHandlers.GetImageListener
        {

            public final ImagePickerRunnable owner;

            public ImageLoadListener(ImagePickerRunnable owner)
            {
                this.owner = owner;
            }

            @Override
            public void done(boolean success, Uri imgUri)
            {
                ImagePickerRunnable imagePickerRunnable = owner;
                if (success)
                {
                    NUIDocView.imagePicked(imagePickerRunnable.docView, imgUri);
                }
                else
                {
                    NUIDocView.imagePickFailed(imagePickerRunnable.docView);
                }
            }
        }
