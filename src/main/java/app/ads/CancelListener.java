/*
 * Dialog cancel listener that dispatches on kind. Kind 0 hands the target and dialog to he0.b, and
 * any other kind cancels the dialog and finishes the target activity.
 */
package app.ads;

import ads_mobile_sdk.he0;

import android.content.DialogInterface;

import com.brivenia.editorSDK.CustomEditorActivity;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancelListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                he0.b((he0) obj, dialogInterface);
                return;
            // Any nonzero kind lands here, so the target must be a CustomEditorActivity or the
            // cast throws ClassCastException.
            default:
                int editorMode = CustomEditorActivity.editorMode;
                dialogInterface.cancel();
                ((CustomEditorActivity) obj).finish();
                return;
        }
    }
}
