/*
 * Item-click handler shared by two spreadsheet formula popups, with the constructor used fixing
 * the type. Type 0 serves a category list: it dismisses its NUIPopupWindow and passes the chosen
 * category to NUIDocViewXls. Type 1 serves a formula list: it dismisses its ListPopupWindow,
 * inserts the chosen formula into the cell edit text and copies that text into the cell.
 */
package com.artifex.sonui.editor;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListPopupWindow;

public final class FormulaItemClickListener implements AdapterView.OnItemClickListener {
    public final BaseAdapter adapter;
    public final NUIDocViewXls docView;
    /**
     * A NUIPopupWindow for type 0 or a ListPopupWindow for type 1; onItemClick casts it by type.
     */
    public final Object owner;
    /**
     * 0 from the first constructor, 1 from the second.
     */
    public final int type;

    public FormulaItemClickListener(NUIPopupWindow categorySelectorWindow, ChooseFormulaCategoryAdapter formulaCategoryList, NUIDocViewXls docView) {
        this.type = 0;
        this.owner = categorySelectorWindow;
        this.adapter = formulaCategoryList;
        this.docView = docView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (this.type) {
            case 0:
                ((NUIPopupWindow) this.owner).dismiss();
                this.docView.onFormulaCategoryChosen(((ChooseFormulaCategoryAdapter) this.adapter).getItem(position));
                return;
            default:
                ((ListPopupWindow) this.owner).dismiss();
                DocExcelView docExcelView = (DocExcelView) this.docView.getDocView();
                String str = "=";
                String curText = docExcelView.getEditText();
                String itemText = ((ChooseFormulaAdapter) this.adapter).getItem(position);
                // An empty or null edit box gets a leading equals sign, so choosing SUM yields
                // =SUM; if text such as =A1+ is already there, the name is inserted without the
                // prefix.
                if (!(curText == null || curText.isEmpty())) {
                    str = "";
                }
                String newText = str + itemText;
                // Copying right after insertion writes the edited text into the cell straight
                // away.
                docExcelView.insertEditText(newText);
                docExcelView.copyEditTextToCell();
        }
    }

    public FormulaItemClickListener(NUIDocViewXls docView, ListPopupWindow formulaWindow, ChooseFormulaAdapter formulaList) {
        this.type = 1;
        this.docView = docView;
        this.owner = formulaWindow;
        this.adapter = formulaList;
    }
}
