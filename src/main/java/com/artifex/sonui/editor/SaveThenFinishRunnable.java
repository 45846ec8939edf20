/*
 * Serves as both callbacks that DialogClickListener passes to preSaveQuestion. In mode 0 it saves
 * the document, through the custom save handler if one is set, otherwise through doSaveAs when
 * saveAsRequired is true, and otherwise by showing a please-wait dialog and posting a
 * DeferredActionRunnable that receives that dialog. Any other mode only runs the prompt's
 * afterAction when one is set.
 */
package com.artifex.sonui.editor;

import android.app.ProgressDialog;
import android.os.Handler;

public final class SaveThenFinishRunnable implements Runnable {
    public final int mode;
    public final DialogClickListener owner;

    public SaveThenFinishRunnable(DialogClickListener dialogClickListener, int i) {
        this.mode = i;
        this.owner = dialogClickListener;
    }

    @Override
    public final void run() {
        int i = this.mode;
        DialogClickListener dialogClickListener = this.owner;
        if (i == 0) {
            NUIDocView docView = (owner).owner.docView;
            if (docView.customSaveHandler != null) {
                // custom save button.
                docView.onCustomSaveButton(null);
                return;
            } else if (docView.saveAsRequired) {
                docView.doSaveAs(true, new f0_2(SaveThenFinishRunnable.this, 9));
                return;
            } else {
                ProgressDialog dlg = Utilities.displayPleaseWaitWithCancel(docView.getContext(), (Runnable) null);
                new Handler().post(new DeferredActionRunnable(1, SaveThenFinishRunnable.this, dlg));
            }
        } else {
            if (dialogClickListener.owner.afterAction != null) {
                dialogClickListener.owner.afterAction.run();
            }
        }
    }
}
