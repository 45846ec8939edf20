/*
 * One click handler for several spreadsheet controls, with action picking the effect, and every
 * branch does nothing once the view has finished. Action 0 lowers the cell height by 0.5, 4 raises
 * the width by 0.5, 5 lowers the width by 0.5, and any unlisted value raises the height by 0.5.
 * Action 1 selects the clicked tab's sheet, 2 appends a blank sheet, and 3 and 6 store the cell
 * box's text before selecting all of it.
 */
package com.artifex.sonui.editor;

import android.view.View;

import com.artifex.solib.SODoc;

public final class XlsToolbarClick implements View.OnClickListener {

    public final int action;
    public final NUIDocViewXls xlsView;

    public XlsToolbarClick(NUIDocViewXls xlsView, int action) {
        this.action = action;
        this.xlsView = xlsView;
    }

    @Override
    public void onClick(View v) {
        NUIDocViewXls xlsView = this.xlsView;
        switch (action) {
            case 0:
                if (xlsView.mFinished)
                    break;
                // prepareCellResize is called before every size change, in actions 0, 4, 5 and the
                // default.
                NUIDocViewXls.prepareCellResize(xlsView);
                xlsView.changeCellHeight(-0.5f);
                break;
            case 1:
                if (xlsView.mFinished)
                    break;
                NUIDocViewXls.selectSheet(xlsView, ((SheetTab) v).getSheetNumber());
                break;
            case 2:
                if (xlsView.mFinished)
                    break;
                // mAddingSheet is set before addBlankPage, so it is already true for anything that
                // call triggers. Passing the page count as the index places the new page after the
                // last sheet; for example, with 3 sheets it goes in at index 3.
                xlsView.mAddingSheet = true;
                int pageCount = xlsView.getDoc().getPageCount();
                ((SODoc) xlsView.getDoc()).addBlankPage(pageCount);
                break;
            case 3:
                if (xlsView.mFinished)
                    break;
                // The clicked view's parent must be the SOEditText. Its text is stored under the
                // last-value tag before select-all, so the content from before editing can still
                // be read from that tag.
                SOEditText editText = (SOEditText) v.getParent();
                editText.setTag(com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.string.sodk_editor_cellbox_last_value,
                        editText.getText().toString());
                editText.selectAll();
                break;
            case 4:
                if (xlsView.mFinished)
                    break;
                NUIDocViewXls.prepareCellResize(xlsView);
                xlsView.changeCellWidth(0.5f);
                break;
            case 5:
                if (xlsView.mFinished)
                    break;
                NUIDocViewXls.prepareCellResize(xlsView);
                xlsView.changeCellWidth(-0.5f);
                break;
            case 6:
                if (xlsView.mFinished)
                    break;
                // Same as action 3: the parent edit text's current text is kept under the
                // last-value tag before all of it is selected.
                SOEditText editText2 = (SOEditText) v.getParent();
                editText2.setTag(com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.string.sodk_editor_cellbox_last_value,
                        editText2.getText().toString());
                editText2.selectAll();
                break;
            default:
                if (xlsView.mFinished)
                    break;
                NUIDocViewXls.prepareCellResize(xlsView);
                xlsView.changeCellHeight(0.5f);
                break;
        }
    }
}
