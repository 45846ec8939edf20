/*
 * Takes the bitmap from the draw-signature dialog, writes it as a PNG file with a random name in
 * the signature directory, and makes that file the signature style's drawing. Once the file is
 * written, the owning SignatureDialog's style is switched to the draw type, pointed at the file,
 * and its preview is refreshed. If flushing or closing fails, the error is printed and the style
 * is left unchanged.
 */
package com.artifex.sonui.editor;

import android.graphics.Bitmap;

import com.artifex.solib.FileBitmapOutputStream;

import java.util.UUID;

public final class DrawSignatureSaveListener implements DrawSignatureDialog.DrawSignatureListener {

    public final SignatureDrawClickListener owner;

    public DrawSignatureSaveListener(SignatureDrawClickListener owner_1)
    {
        super();
        this.owner = owner_1;
    }

    public final void onCancel()
    {
    }

    public final void onSave(Bitmap signatureBitmap)
    {
        SignatureDrawClickListener owner_1 = this.owner;
        // A random UUID gives each drawing its own file, so earlier drawings are not overwritten.
        String drawingPath = SignatureStyle.getSigDirPath(owner_1.dialog.getContext()) +
                "drawn_" + UUID.randomUUID().toString() + ".png";
        FileBitmapOutputStream fs = new FileBitmapOutputStream(drawingPath);
        // The quality value of 100 is ignored for PNG, which is lossless.
        signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, fs);
        try {
            try {
                fs.flush();
            } finally {
                fs.close();
            }
        } catch (java.io.IOException e) {
            e.printStackTrace();
            return;
        }
        SignatureDialog dialog = owner_1.dialog;
        SignatureStyle signatureStyle = dialog.mStyle;
        signatureStyle.type = SignatureStyle.SignatureStyleType.SignatureStyleType_Draw;
        signatureStyle.leftDrawing = drawingPath;
        SignatureDialog.updatePreview(dialog);
    }
}
