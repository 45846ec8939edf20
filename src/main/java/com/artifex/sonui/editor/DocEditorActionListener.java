/*
 * Handles the IME action of a text field by mode: 0 commits a cell-reference edit and 1 a formula
 * edit in a spreadsheet view, then finishes editing, while any other mode runs the next search.
 */
package com.artifex.sonui.editor;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class DocEditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final NUIDocView docView;

    public DocEditorActionListener(NUIDocView u, int mode) {
        this.mode = mode;
        docView = u;
    }

    @Override
    public boolean onEditorAction(TextView textview, int actionId, KeyEvent event) {
        switch (mode) {
            case 0:
                // Modes 0 and 1 need the text view's parent to be an SOEditText and docView to be
                // an NUIDocViewXls, or the casts throw; both consume every action by returning
                // true.
                SOEditText sotextview = (SOEditText) textview.getParent();
                NUIDocViewXls docXls = (NUIDocViewXls) docView;
                NUIDocViewXls.handleCellRefEdit(docXls, sotextview);
                NUIDocViewXls.finishEdit(docXls);
                return true;

            case 1:
                SOEditText sotextview2 = (SOEditText) textview.getParent();
                NUIDocViewXls docXls2 = (NUIDocViewXls) docView;
                NUIDocViewXls.handleFormulaEdit(docXls2, sotextview2);
                NUIDocViewXls.finishEdit(docXls2);
                return true;

            default:
                boolean wasHandled = false;
                // Only the Done action is consumed; other actions return false so default handling
                // continues, and an empty search field consumes Done without searching.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    wasHandled = true;
                    String searchText = docView.mSearchText.getText().toString();
                    if (searchText != null && !searchText.isEmpty())
                        docView.onSearchNext(null);
                }
                return wasHandled;
        }
    }
}
