/*
 * One-shot global-layout listener that waits for the next layout pass of a view tree, then selects
 * a named cell in the spreadsheet view.
 */
package com.artifex.sonui.editor;

import android.view.ViewTreeObserver;

public final class CellLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final String cellName;
    public final NUIDocViewXls excelView;
    public final ViewTreeObserver observer;

    public CellLayoutListener(NUIDocViewXls excelView, ViewTreeObserver observer, String cellName) {
        this.excelView = excelView;
        this.observer = observer;
        this.cellName = cellName;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first keeps the cell selection from repeating on every later layout
        // pass.
        this.observer.removeOnGlobalLayoutListener(this);
        this.excelView.selectCell(this.cellName);
    }
}
