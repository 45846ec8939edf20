/*
 * Click handler shared by the buttons of a conversion success dialog. The int mode picks the
 * branch: 0 confirms and any other value dismisses. Each branch notifies the dialog's action
 * listener if one is set, then closes the shown dialog.
 */
package app.color;

import android.app.Dialog;
import android.view.View;

import com.brivenia.editorSDK.ConversionSuccessDialog;

public final class DialogButtonListener implements android.view.View.OnClickListener {
    public final int mode;
    public final ConversionSuccessDialog dialog;

    public DialogButtonListener(ConversionSuccessDialog conversionSuccessDialog, int n) {
        this.mode = n;
        this.dialog = conversionSuccessDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 routes to onConfirm; any other mode, e.g. 1 or -1, falls to the default branch
        // and calls onDismiss.
        switch (this.mode) {
            case 0: {
                ConversionSuccessDialog conversionSuccessDialog = this.dialog;
                DialogActionListener actionListener = conversionSuccessDialog.actionListener;
                if (actionListener != null) {
                    actionListener.onConfirm();
                }
                // The listener runs before dismissal, so it is called while the dialog is still
                // open; a null dialog is skipped rather than dismissed.
                Dialog shownDialog = conversionSuccessDialog.getDialog();
                if (shownDialog != null) {
                    shownDialog.dismiss();
                }
                return;
            }
            default: {
                ConversionSuccessDialog conversionSuccessDialog = this.dialog;
                DialogActionListener actionListener = conversionSuccessDialog.actionListener;
                if (actionListener != null) {
                    actionListener.onDismiss();
                }
                // Same close step as the confirm branch, so either button leaves the dialog closed
                // even when no listener is set.
                Dialog shownDialog = conversionSuccessDialog.getDialog();
                if (shownDialog != null) {
                    shownDialog.dismiss();
                }
                return;
            }
        }
    }
}
