/*
 * Handles taps in two kinds of popup list for a NUIDocView, chosen by the action code. Action 0 is
 * the tab chooser: data is the ArrayAdapter of tab titles, and the tapped title switches tabs,
 * starts a search, or reports that review or drawing is unsupported. Any other action is the
 * spreadsheet number-format menu: data is the NUIPopupWindow, and the tapped position opens the
 * matching format editor or resets the cells to General. Both paths dismiss their popup and hide
 * the keyboard before acting.
 */
package com.artifex.sonui.editor;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R;
import com.artifex.solib.SODoc;

public final class ListItemClickHandler implements AdapterView.OnItemClickListener
{
    public final int action;
    public final NUIDocView docView;
    public final Object data;

    public ListItemClickHandler(final NUIDocView docView, final Object data, final int action) {
        super();
        this.action = action;
        this.docView = docView;
        this.data = data;
    }

    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
        switch (this.action) {
            default: {
                ((NUIPopupWindow)this.data).dismiss();
                // This branch requires data to be a NUIPopupWindow and docView to be a
                // NUIDocViewXls; otherwise the casts throw ClassCastException.
                final NUIDocViewXls nuiDocViewXls = (NUIDocViewXls)this.docView;
                Utilities.hideKeyboard(nuiDocViewXls.getContext());
                // Positions map to rows: 0 General, 1 date and time, 2 number, 3 fraction, 4
                // currency, 5 percentage, 6 accounting, 7 custom. Any other position does nothing.
                // Each editor is given the activity, the number-format button and the document.
                switch (position) {
                    default: {
                        break;
                    }
                    case 7: {
                        EditNumberFormatCustom.show(nuiDocViewXls.activity(), nuiDocViewXls.numberFormatButton, nuiDocViewXls.getDoc());
                        break;
                    }
                    case 6: {
                        EditNumberFormatAccounting.show(nuiDocViewXls.activity(), nuiDocViewXls.numberFormatButton, nuiDocViewXls.getDoc());
                        break;
                    }
                    case 5: {
                        EditNumberFormatPercentage.show(nuiDocViewXls.activity(), nuiDocViewXls.numberFormatButton, nuiDocViewXls.getDoc());
                        break;
                    }
                    case 4: {
                        EditNumberFormatCurrency.show(nuiDocViewXls.activity(), nuiDocViewXls.numberFormatButton, nuiDocViewXls.getDoc());
                        break;
                    }
                    case 3: {
                        EditNumberFormatFraction.show(nuiDocViewXls.activity(), nuiDocViewXls.numberFormatButton, nuiDocViewXls.getDoc());
                        break;
                    }
                    case 2: {
                        EditNumberFormatNumber.show(nuiDocViewXls.activity(), nuiDocViewXls.numberFormatButton, nuiDocViewXls.getDoc());
                        break;
                    }
                    case 1: {
                        EditNumberFormatDateTime.show(nuiDocViewXls.activity(), nuiDocViewXls.numberFormatButton, nuiDocViewXls.getDoc());
                        break;
                    }
                    // Position 0 applies the General format straight to the selected cells, with
                    // no dialog.
                    case 0: {
                        ((SODoc)nuiDocViewXls.getDoc()).setSelectedCellFormat("General");
                        break;
                    }
                }
                return;
            }
            case 0: {
                final NUIDocView docView = this.docView;
                // mListPopupWindow is set to null afterwards, even when it was already null.
                final ListPopupWindow mListPopupWindow = docView.mListPopupWindow;
                if (mListPopupWindow != null) {
                    mListPopupWindow.dismiss();
                }
                docView.mListPopupWindow = null;
                Utilities.hideKeyboard(docView.getContext());
                // Titles are matched against localized string resources, so this works only while
                // the adapter holds those same strings.
                final String item = (String)((ArrayAdapter)this.data).getItem(position);
                // Find leaves the tab host unchanged; it starts a search and updates only the
                // single tab title.
                if (item.equals(docView.activity().getString(R.string.sodk_editor_tab_find))) {
                    docView.onSearch();
                    docView.setSingleTabTitle(item);
                }
                else if (item.equals(docView.activity().getString(R.string.sodk_editor_tab_review)) && !((SODoc)docView.getDocView().getDoc()).docSupportsReview()) {
                    // Review and Draw are refused with a message when the document reports no
                    // support, and the current tab stays as it was.
                    Utilities.showMessage(docView.activity(), docView.activity().getString(R.string.sodk_editor_not_supported), docView.activity().getString(R.string.sodk_editor_cant_review_doc_body));
                }
                else if (item.equals(docView.activity().getString(R.string.sodk_editor_tab_draw)) && !((SODoc)docView.getDocView().getDoc()).docSupportsDrawing()) {
                    Utilities.showMessage(docView.activity(), docView.activity().getString(R.string.sodk_editor_not_supported), docView.activity().getString(R.string.sodk_editor_cant_draw_doc_body));
                }
                else {
                    // Any other title, including a supported Review or Draw, switches the tab by
                    // tag and then calls tabChanged.
                    docView.changeTab(item);
                    docView.setSingleTabTitle(item);
                    docView.tabHost.setCurrentTabByTag(item);
                    docView.tabChanged(item);
                }
                // These run on every path, refusals included, so the single tab is re-measured and
                // recoloured, with true, after each tap.
                docView.measureTabs();
                docView.setOneTabColor(docView.getSingleTabView(), true);
                return;
            }
        }
    }
}
