/*
 * Serves the signature dialog's buttons, with the action picked by the mode given at construction.
 * Modes 0 to 6 all pass to the same option handler. Mode 7 opens an image picker, 8 and the
 * default case replace and reselect the dialog's style, 9 dismisses the dialog and 10 finishes it.
 */
package com.artifex.sonui.editor;

import android.view.View;

import java.util.Date;

public final class SignatureDialogClickListener implements View.OnClickListener {
    public final SignatureDialog dialog;
    public final int mode;

    public SignatureDialogClickListener(SignatureDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SignatureDialog dialog = this.dialog;
        switch (mode) {
            case 0:
                // Modes 0 to 6 make the same static call with the dialog, and the mode itself is
                // not passed on.
                SignatureDialog.onOptionClicked(dialog);
                break;
            case 1:
                SignatureDialog.onOptionClicked(dialog);
                break;
            case 2:
                SignatureDialog.onOptionClicked(dialog);
                break;
            case 3:
                SignatureDialog.onOptionClicked(dialog);
                break;
            case 4:
                SignatureDialog.onOptionClicked(dialog);
                break;
            case 5:
                SignatureDialog.onOptionClicked(dialog);
                break;

            case 6:
                SignatureDialog.onOptionClicked(dialog);
                break;

            // select image for signature
            case 7:
                SignatureDialog current1 = SignatureDialog.instance;
                dialog.getClass();
                // A comma-separated list of image MIME types, passed to the picker together with
                // the dialog's image listener.
                String mimeTypeFilterMany = "image/png,image/jpg,image/jpeg,image/tiff,image/gif,image/bmp";
                NUIDocView.currentNUIDocView().launchGetImage(mimeTypeFilterMany, dialog.mImageListener);
                break;

            // create new signature style
            case 8:
                dialog.mStyle = new SignatureStyle();
                dialog.mStyle.setToDefault();
                // The new default style is named after the current date and time from
                // Date.toString, and the style list is updated before the style is selected.
                dialog.mStyle.styleName = "Created " + new Date().toString();
                dialog.updateStyleList();
                dialog.selectStyle(dialog.mStyle);
                break;

            case 9:
                // cancel
                dialog.dismiss();
                break;

            case 10:
                // done

                SignatureDialog current = SignatureDialog.instance;
                dialog.onDone();
                break;

            default:
                // copy the current style
                dialog.mStyle = SignatureStyle.copyCurrentStyle();

                dialog.updateStyleList();
                dialog.selectStyle(dialog.mStyle);
                break;
        }
    }
}
