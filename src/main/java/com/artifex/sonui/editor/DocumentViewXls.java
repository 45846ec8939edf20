/*
 * Adds spreadsheet editing to the office document view by forwarding each request to one of three
 * objects reached through mDocView: the inner DocExcelView, the SODoc it holds, or mDocView cast
 * to NUIDocViewXls. Many methods do nothing, or return false, null or an invalid marker, when the
 * view or document is missing, but the plain forwarders assume both are present. The one piece of
 * state is savedFormatEdit, which pairs saveFormatEditNum with a later restoreFormatEdit so that
 * format edits can be rolled back as a group.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.artifex.solib.SODoc;
import com.artifex.solib.SOLib;
import com.artifex.solib.SOSelectionTableRange;
import com.artifex.solib.f1_2;

public class DocumentViewXls extends DocumentViewOffice
{
	/**
	 * Edit counter captured by saveFormatEditNum; restoreFormatEdit undoes back to it and then
	 * resets it to 0, so a restore without a prior save undoes back to edit 0.
	 */
	public int savedFormatEdit = 0;

	public DocumentViewXls(Context context) {
		super(context);
	}

	public DocumentViewXls(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DocumentViewXls(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void copyEditTextInternal(String sText) {
		if (mDocView != null) {
			((DocExcelView) mDocView.getDocView()).copyEditTextInternal(sText);
		}
	}

	/**
	 * Sets the width of every selected column, not only one cell, and dereferences the view and
	 * document without checks.
	 */
	public void setSelectedCellWidth(float f) {
		SODoc doc = (SODoc) getDocView().getDoc();
		doc.setSelectedColumnWidth(f);
	}

	public void setSelectedCellHeight(float f) {
		SODoc doc = (SODoc) getDocView().getDoc();
		doc.setSelectedRowHeight(f);
	}

	public boolean isCellSelected() {
		if (getDocView() == null)
			return false;
		else
			return getDocView().getSelectedCell() != null;
	}

	public float getSelectedColumnWidth() {
		return getDocView().getSelectedColumnWidth();
	}

	public float getSelectedRowHeight() {
		return getDocView().getSelectedRowHeight();
	}

	public void addRowsAbove() {
		getDocView().addRowsAbove();
	}

	public void addRowsBelow() {
		getDocView().addRowsBelow();
	}

	public void addColumnsLeft() {
		getDocView().addColumnsLeft();
	}

	public void addColumnsRight() {
		getDocView().addColumnsRight();
	}

	public void deleteSelectedRows() {
		getDocView().deleteSelectedRows();
	}

	public void deleteSelectedColumns() {
		getDocView().deleteSelectedColumns();
	}

	/**
	 * Reads the current merge state and writes its opposite, so a merged selection is split and an
	 * unmerged one is merged.
	 */
	public void toggleMerge() {
		boolean merged = isMergedCellSelected();
		SODoc doc = (SODoc) getDocView().getDoc();
		doc.setTableCellsMerged(!merged);
	}

	/**
	 * Checks for a cell first so that selectionTableRange is only read when there is a selection.
	 * A 1x1 range gives false, and a range of one column by three rows gives true.
	 */
	public boolean isMultipleCellsSelected() {
		if (!isCellSelected())
			return false;
		SODoc doc = (SODoc) getDocView().getDoc();
		SOSelectionTableRange r = doc.selectionTableRange();
		if (r.columnCount() > 1)
			return true;
		if (r.rowCount() > 1)
			return true;
		return false;
	}

	public boolean isMergedCellSelected() {
		return getDocView().getTableCellMerged();
	}

	/**
	 * The cast fails if the inner view is not a DocExcelView, and mDocView must already be set
	 * because the null checks in callers only test this returned inner view.
	 */
	public DocExcelView getDocView()
	{
		return (DocExcelView)mDocView.getDocView();
	}

    public NUIDocViewXls getNUIDocView()
    {
        return (NUIDocViewXls) mDocView;
    }

	public void deletePage(int sheetNum) {
		if (mDocView != null) {
			mDocView.deletePage(sheetNum);
		}
	}

	public void movePage(int sheetnum1, int sheetnum2) {
		if (mDocView != null) {
			mDocView.movePage(sheetnum1, sheetnum2);
		}
	}

	/**
	 * Each step changes the size by a fixed 0.5, and the decrease methods pass -0.5.
	 */
	public void increaseCellWidth() {
		getNUIDocView().changeCellWidth(0.5f);
	}

	public void decreaseCellWidth() {
		getNUIDocView().changeCellWidth(-0.5f);
	}

	public void increaseCellHeight() {
		getNUIDocView().changeCellHeight(0.5f);
	}

	public void decreaseCellHeight() {
		getNUIDocView().changeCellHeight(-0.5f);
	}

	/**
	 * The four move methods do nothing when either the view or its document is absent.
	 */
	public void moveTableSelectionLeft() {
		if (mDocView != null) {
			SODoc doc = (SODoc)mDocView.getDoc();
			if (doc != null)
				doc.moveTableSelectionLeft();
		}
	}

	public void moveTableSelectionRight() {
		if (mDocView != null) {
			SODoc doc = (SODoc)mDocView.getDoc();
			if (doc != null)
				doc.moveTableSelectionRight();
		}
	}

	public void moveTableSelectionUp() {
		if (mDocView != null) {
			SODoc doc = (SODoc)mDocView.getDoc();
			if (doc != null)
				doc.moveTableSelectionUp();
		}
	}

	public void moveTableSelectionDown() {
		if (mDocView != null) {
			SODoc doc = (SODoc)mDocView.getDoc();
			if (doc != null)
				doc.moveTableSelectionDown();
		}
	}

	/**
	 * The freeze-panes action maps to the view's per-cell freeze.
	 */
	public void onFreezePanes() {
		getDocView().onFreezeCell();
	}

	public void onFreezeTopRow() {
		getDocView().onFreezeFirstRow();
	}

	public void onFreezeFirstColumn() {
		getDocView().onFreezeFirstCol();
	}

	public boolean isFrozen()
	{
		if (getDocView() == null)
			return false;
		else
			return getDocView().isFrozen();
	}

	public void setFreezeShow(boolean value)
	{
		if (getDocView() == null)
			return;
		else
			getDocView().setFreezeShow(value);
	}

	public boolean getFreezeShown()
	{
		if (getDocView() == null)
			return false;
		else
			return getDocView().getFreezeShown();
	}

	public void toggleFreezeShown()
	{
		getDocView().toggleFreezeShown();
	}

	public void unfreeze()
	{
		if (getDocView() == null)
			return;
		else
			getDocView().unfreeze();
	}

	public void freezeAtSelection()
	{
		if (getDocView() == null)
			return;
		else
			getDocView().freezeAtSelection();
	}

	/**
	 * The enum's numeric field a is the value the document stores.
	 */
	public void setSelectionVerticalAlignment(f1_2 align) {
		if (mDocView != null) {
			SODoc doc = (SODoc)mDocView.getDoc();
			if (doc != null)
				doc.setSelectionAlignmentV(align.a);
		}
	}

	/**
	 * Does a linear search for the first constant whose a matches the document's value. It falls
	 * back to VERTICAL_ALIGN_INVALID when there is no view, no document or no match.
	 */
	public f1_2 getSelectionVerticalAlignment() {
		if (mDocView != null) {
			SODoc doc = (SODoc)mDocView.getDoc();
			if (doc != null) {
				int value = doc.getSelectionAlignmentV();
				for (f1_2 align : f1_2.values()) {
					if (align.a == value)
						return align;
				}
			}
		}
		return f1_2.VERTICAL_ALIGN_INVALID;
	}

	/**
	 * Returns null when there is no view or no document.
	 */
	public String getSelectedCellFormat() {
		String s = null;
		if (mDocView != null) {
			SODoc _doc = (SODoc) mDocView.getDoc();
			if (_doc != null) {
				s = _doc.getSelectedCellFormat();
			}
		}
		return s;
	}

	public void setSelectedCellFormat(String format) {
		if (mDocView != null) {
			SODoc _doc = (SODoc) mDocView.getDoc();
			if (_doc != null) {
				_doc.setSelectedCellFormat(format);
			}
		}
	}

	public boolean getSelectionCanHaveTextAltered() {
		boolean b = false;
		if (mDocView != null) {
			SODoc _doc = (SODoc) mDocView.getDoc();
			if (_doc != null) {
				b = _doc.getSelectionCanHaveTextAltered();
			}
		}
		return b;
	}

	/**
	 * The categories come from the library found through the activity, not from the document;
	 * mDocView only gates the call. Returns null if the view or the library is missing.
	 */
	public String[] getFormulaeCategories(Activity a) {
		String[] cats = null;
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			SOLib soLib = SOLib.getLib(a);
			if (soLib != null) {
				cats = soLib.getFormulaeCategories();
			}
		}
		return cats;
	}

	public String[] getFormulae(Activity a, String cat) {
		String[] fxs = null;
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			SOLib soLib = SOLib.getLib(a);
			if (soLib != null) {
				fxs = soLib.getFormulae(cat);
			}
		}
		return fxs;
	}

	public void saveFormatEditNum() {
		if (mDocView != null) {
			SODoc _doc = (SODoc) mDocView.getDoc();
			if (_doc != null) {
				savedFormatEdit = _doc.getCurrentEdit();
			}
		}
	}

	/**
	 * The undo count is the number of edits made since the save. For example, saved 12 and current
	 * 15 gives doFormatUndo(3).
	 */
	public void restoreFormatEdit() {
		if (mDocView != null) {
			SODoc _doc = (SODoc) mDocView.getDoc();
			if (_doc != null) {
				int nCurr = _doc.getCurrentEdit();
				int nDiff = nCurr - savedFormatEdit;
				mDocView.doFormatUndo(nDiff);
			}
			// The reset runs whenever mDocView is set, even if the document was null and nothing
			// was undone.
			this.savedFormatEdit = 0;
		}
	}
}
