/*
 * Dialog button handler whose behaviour is chosen by a type code; the stored action object is cast
 * to a different class in each branch, so the creator must pair type and action correctly.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.DialogInterface;

public final class DialogButtonListener2 implements DialogInterface.OnClickListener {
    public final Runnable action;
    public final int type;

    public DialogButtonListener2(Runnable action, int i) {
        this.type = i;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            // Type 0 needs a SearchRunnable and cancels the document search; it leaves dismissal
            // to the dialog.
            case 0:
                ((SearchRunnable) this.action).view.getDoc().cancelSearch();
                return;
            // Type 1 closes the dialog before running the action.
            case 1:
                dialog.dismiss();
                this.action.run();
                return;
            // Type 2 clears the shared dialog reference and finishes the Activity held by a
            // ContextHolder.
            case 2:
                dialog.dismiss();
                Utilities.currentDialog = null;
                ((Activity) ((ContextHolder) this.action).context).finish();
                return;
            // Every other type clears the shared reference and runs the Runnable kept in the
            // wrapper's f field.
            default:
                dialog.dismiss();
                Utilities.currentDialog = null;
                ((Runnable) ((androidx.fragment.app.f2_2) this.action).f).run();
                return;
        }
    }
}
