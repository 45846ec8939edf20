/*
 * Runnable with two jobs chosen by type. Type 0 moves the NUIDocView to a page. Other types show a
 * progress dialog for a running search; pageIndex then carries the search counter value the dialog
 * belongs to, and the dialog appears only if that search is still current. The dialog's Cancel
 * button uses DialogButtonListener2 type 0, which casts back to this runnable to cancel the
 * search.
 */
package com.artifex.sonui.editor;

import android.app.ProgressDialog;

public final class SearchRunnable implements Runnable {
    /**
     * Page number for type 0; for other types, the search counter value compared with
     * view.searchCounter.
     */
    public final int pageIndex;
    public final NUIDocView view;
    public final int type;

    public SearchRunnable( NUIDocView view, int pageIndex, int type) {
        this.type = type;
        this.view = view;
        this.pageIndex = pageIndex;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                view.setCurrentPage(view, pageIndex);
                return;
            default:
                // Cleared first so a new dialog can be scheduled whatever happens below.
                view.searchDialogScheduled = false;
                // Only show the progress dialog if this search is still the one running.
                if (view.searchInProgress && pageIndex == view.searchCounter && view.getDoc() != null) {
                    // The dialog is created once and reused for later searches.
                    if (view.searchProgressDialog == null) {
                        view.searchProgressDialog = new ProgressDialog(view.getContext(),
                                com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.style.sodk_editor_alert_dialog_style);
                    }
                    view.searchProgressDialog.setMessage(view.getResources().getString(
                            com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.string.sodk_editor_searching) + "...");
                    // The back key cannot close it, so the Cancel button is the only way out.
                    view.searchProgressDialog.setCancelable(false);
                    // -2 is DialogInterface.BUTTON_NEGATIVE.
                    view.searchProgressDialog.setButton(-2, view.getResources().getString(
                            com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.string.sodk_editor_cancel),
                            new DialogButtonListener2(this, 0));
                    view.searchProgressDialog.show();
                }

                return;
        }
    }
}
