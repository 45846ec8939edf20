/*
 * Drag listener for the spreadsheet sheet-tab bar that moves a sheet to another tab position.
 * While the drag moves, it finds the tab under the pointer's x and highlights it. On drop, it
 * stores the new index on NUIDocViewXls, resets the sheet views and asks the SODoc to move the
 * page. It shares dragSheetIndex with NUIDocViewXls and clears it on both drop and drag end.
 */
package com.artifex.sonui.editor;

import android.view.DragEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.artifex.solib.SODoc;

public final class SheetTabDragListener implements View.OnDragListener {
    public final NUIDocViewXls docView;
    /**
     * Index of the tab under the pointer, or -1 when there is none.
     */
    public int dropIndex;
    public final LinearLayout sheetTabBar;

    public SheetTabDragListener(NUIDocViewXls docView, LinearLayout sheetTabBar) {
        this.docView = docView;
        this.sheetTabBar = sheetTabBar;
        this.dropIndex = -1;
    }

    // Highlights the tab at the drop index, unless it is the tab being dragged.
    public void setDropIndex(int dropIndex) {
        this.dropIndex = dropIndex;
        // The last child is skipped, so only the first getChildCount() - 1 children are cast to
        // SheetTab; with 4 children, tabs 0 to 2 are checked.
        for (int i = 0; i < this.sheetTabBar.getChildCount() - 1; i++) {
            boolean z;
            SheetTab tab = (SheetTab) this.sheetTabBar.getChildAt(i);
            // The dragged tab itself is never highlighted, even with the pointer over it.
            if (i == this.dropIndex && i != this.docView.dragSheetIndex) {
                z = true;
            } else {
                z = false;
            }
            tab.setHighlight(z);
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        NUIDocViewXls xlsView;
        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DRAG_LOCATION:
                int i = -1;
                for (int i2 = 0; i2 < this.sheetTabBar.getChildCount() - 1; i2++) {
                    SheetTab tab = (SheetTab) this.sheetTabBar.getChildAt(i2);
                    // The bounds are strict, so an x exactly on a tab edge matches no tab and
                    // gives -1.
                    if (dragEvent.getX() > ((float) tab.getLeft()) && dragEvent.getX() < ((float) tab.getRight())) {
                        i = i2;
                        break;
                    }
                }
                setDropIndex(i);
                break;
            case DragEvent.ACTION_DROP:
                // Dropping on no tab, or back onto the dragged sheet's own slot, moves nothing.
                if (this.dropIndex != -1) {
                    if (this.dropIndex != this.docView.dragSheetIndex) {
                        this.docView.newSheetIndex = this.dropIndex;
                        ((DocExcelView) this.docView.getDocView()).resetSheets();
                        ((SODoc) this.docView.getDoc()).movePage(this.docView.dragSheetIndex, this.dropIndex);
                    }
                }
                xlsView = this.docView;
                // Reset on drop as well as on drag end, so a later drag starts with no sheet
                // marked.
                xlsView.dragSheetIndex = -1;
                setDropIndex(-1);
                break;
            // Entering or leaving the bar clears any highlight until the next location event.
            case DragEvent.ACTION_DRAG_ENTERED:
                setDropIndex(-1);
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                setDropIndex(-1);
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                xlsView = this.docView;
                xlsView.dragSheetIndex = -1;
                setDropIndex(-1);
                break;
        }
        // Returning true for every action, including drag start, keeps this view receiving the
        // rest of the drag.
        return true;
    }
}
