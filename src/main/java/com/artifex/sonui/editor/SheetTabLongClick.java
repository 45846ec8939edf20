/*
 * On a long press of a sheet tab, records the tab's sheet number as the dragged sheet and starts a
 * drag. The clip carries the sheet name as plain text, and the shadow is drawn from the container
 * child at that same index. Returning true consumes the long press.
 */
package com.artifex.sonui.editor;

import android.content.ClipData;
import android.view.View;
import android.widget.LinearLayout;

public final class SheetTabLongClick implements View.OnLongClickListener {

    public final NUIDocViewXls xlsView;
    public final LinearLayout sheetContainer;
    public final String sheetName;

    public SheetTabLongClick(NUIDocViewXls xlsView, LinearLayout sheetContainer, String sheetName) {
        this.xlsView = xlsView;
        this.sheetContainer = sheetContainer;
        this.sheetName = sheetName;
    }

    @Override
    public boolean onLongClick(View v) {
        int sheetNumber = ((SheetTab) v).getSheetNumber();
        // The container's children are taken to be in sheet order, so for example sheet 2 uses
        // child 2 as its shadow.
        View dragShadow = sheetContainer.getChildAt(sheetNumber);
        xlsView.mDraggedSheet = sheetNumber;
        String name = sheetName;
        v.startDragAndDrop(ClipData.newPlainText(name, name), new View.DragShadowBuilder(dragShadow),
                null, 0);
        return true;
    }
}
