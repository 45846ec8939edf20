/*
 * Receives the result of the draw-signature dialog and saves the bitmap as a PNG named
 * esig-image.png in the signature directory. It then records that path under eSignaturePath in the
 * general preferences. Cancel does nothing.
 */
package com.artifex.sonui.editor;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.artifex.solib.FileBitmapOutputStream;
import prefs.EventLogger;
import app.ads.ValueUtils;

public final class SignatureSaveListener implements DrawSignatureDialog.DrawSignatureListener
        {
            public final ESignatureChoiceListener owner;

            public SignatureSaveListener(ESignatureChoiceListener owner)
            {
                this.owner = owner;
            }

            @Override
            public void onCancel() {}

            @Override
            public void onSave(Bitmap bitmap)
            {
                ESignatureChoiceListener listener = owner;
                String dirPath = SignatureStyle.getSigDirPath(listener.docView.getContext());
                // The file name is fixed, so each save replaces the image written by the previous
                // one.
                String path = ValueUtils.Companion.concat2(dirPath, "esig-image.png");
                FileBitmapOutputStream fileStream = new FileBitmapOutputStream(path);
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileStream);
                try {
                    // close runs even if flush fails. If either throws, the trace is printed and
                    // the method returns before the preference is written, so an I/O failure
                    // leaves the stored path unchanged.
                    try {
                        fileStream.flush();
                    } finally {
                        fileStream.close();
                    }
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                    return;
                }
                SharedPreferences prefs = EventLogger.getPreferences(listener.docView.getContext(), "general");
                EventLogger.putString(prefs, "eSignaturePath", path);
            }
        }
