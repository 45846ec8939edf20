/*
 * Handles clicks on worksheet tabs in three modes. Modes 0 and 1 pass the click on to the stored
 * listener with the stored SheetTab as the argument, whatever view was clicked. Mode 2, built from
 * an NUIDocViewXls and an Activity, asks whether to delete the clicked tab's sheet, unless the
 * view is finished. Answering yes runs a DelayedRetryRunnable built from the sheet number, the
 * code 5 and this listener; answering no does nothing.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.artifex.solib.DelayedRetryRunnable;

public final class SheetTabClickListener implements View.OnClickListener {
    /**
     * Holds an Activity in mode 2 and a View.OnClickListener in the other modes; the casts in
     * onClick rely on the mode matching the constructor that was used.
     */
    public final Object listener;
    /**
     * Holds an NUIDocViewXls in mode 2 and a SheetTab in the other modes.
     */
    public final ViewGroup tabContainer;
    public final int mode;

    public SheetTabClickListener(NUIDocViewXls xls, Activity activity) {
        this.mode = 2;
        this.tabContainer = xls;
        this.listener = activity;
    }

    public SheetTabClickListener(View.OnClickListener clickListener, SheetTab sheetTab, int mode) {
        this.mode = mode;
        this.listener = clickListener;
        this.tabContainer = sheetTab;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode == 0) {
            ((View.OnClickListener) listener).onClick((SheetTab) tabContainer);
        } else if (mode == 1) {
            ((View.OnClickListener) listener).onClick((SheetTab) tabContainer);
        } else {
            NUIDocViewXls xls = (NUIDocViewXls) tabContainer;
            if (!xls.mFinished) {
                // In mode 2 the clicked view itself must be a SheetTab; its text names the sheet
                // and its number identifies it for deletion.
                SheetTab tab = (SheetTab) view;
                String sheetName = tab.getText();
                int sheetNum = tab.getSheetNumber();

                String title = xls.getContext().getString(com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.string.sodk_editor_delete_worksheet_q);
                // The sheet name follows the localized question and is closed with a quote mark
                // and " ?".
                String doYouWantToDelete = xls.getContext().getString(com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.string.sodk_editor_do_you_want_to_delete_the_sheet) +
                        sheetName + "\" ?";

                String yes = xls.getContext().getString(com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.string.sodk_editor_yes);
                String no = xls.getContext().getString(com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.string.sodk_editor_no);

                DelayedRetryRunnable action0 = new DelayedRetryRunnable(sheetNum, 5, this);
                Utilities.yesNoMessage((Activity) listener, 
                        title, doYouWantToDelete,
                        yes, no,
                        action0, (Runnable)null);
            }
        }
    }
}
