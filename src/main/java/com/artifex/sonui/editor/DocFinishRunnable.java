/*
 * Finishes an editor action: it closes the progress dialog, tells the app's state listener it is
 * done, clears the alert message handler and stops clipboard listening, in that order.
 */
package com.artifex.sonui.editor;

import android.app.Dialog;

import com.artifex.solib.ClipboardUtil;

public final class DocFinishRunnable implements Runnable {

    public final DispatchRunnable task;

    public DocFinishRunnable(DispatchRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        // task.argument must be an EditorActionRunnable.
        EditorActionRunnable editorActionTask = (EditorActionRunnable)task.argument;

        // dismiss our little dialog
        if ((!editorActionTask.docView.mFinished) && (editorActionTask.docView.mShowUI)) {
            // The dialog is dismissed only while the view is not finished and shows its UI; the
            // field is nulled afterwards so later checks see no dialog open.
            Dialog dialog = editorActionTask.docView.mProgressDialog;
            if (dialog != null) {
                dialog.dismiss();
                editorActionTask.docView.mProgressDialog = null;
            }
        }

        // call back to the app with done()
        NUIView.DocStateListener l = editorActionTask.docView.mDocStateListener;
        if (l != null)
            l.done();

        // stop handling alert messages
        Utilities.setMessageHandler(null);

        ClipboardUtil u = editorActionTask.docView.mClipboard;
        if (u != null)
            u.stopListening();
    }
}
