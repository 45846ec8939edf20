/*
 * Imports an image the user picked as the image of a signature style. It copies the image into the
 * signature directory under a unique name and passes it through preInsertImage. It then sets the
 * dialog's style to the image type and refreshes the preview.
 */
package com.artifex.sonui.editor;

import android.net.Uri;

import com.artifex.solib.FileHandleHelper;

import java.util.UUID;

public final class SignatureImageSelectListener implements NUIDocView.SelectImageListener
{
    public final SignatureDialog dialog;

    public SignatureImageSelectListener(final SignatureDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onImageSelected(final Uri uri) {
        final SignatureDialog dialog = this.dialog;
        final StringBuilder sb = new StringBuilder();
        sb.append(SignatureStyle.getSigDirPath(dialog.getContext()));
        sb.append("imported_");
        // A random UUID gives each import its own file, in the form imported_ followed by the UUID
        // and .png.
        sb.append(UUID.randomUUID().toString());
        sb.append(".png");
        final String path = sb.toString();
        // The copy counts as successful only when copyUriToFile returns the requested path;
        // otherwise nothing changes.
        if (FileHandleHelper.copyUriToFile(uri, dialog.getContext(), path).equalsIgnoreCase(path)) {
            final String insertedPath = Utilities.preInsertImage(dialog.getContext(), path);
            // If preInsertImage produced a different file, its content is copied over path and the
            // extra file is deleted, so the style points at path in both cases.
            if (!insertedPath.equalsIgnoreCase(path)) {
                FileHandleHelper.copyFile(insertedPath, path);
                FileHandleHelper.deleteFile(insertedPath);
            }
            final SignatureStyle style = dialog.mStyle;
            style.type = SignatureStyle.SignatureStyleType.SignatureStyleType_Image;
            style.leftImage = path;
            SignatureDialog.updatePreview(dialog);
        }
    }
}
