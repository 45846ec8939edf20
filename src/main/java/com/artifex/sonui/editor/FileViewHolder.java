/*
 * Handles keys in one of two ways, chosen by mode. In mode 0 the view is a spreadsheet view: on
 * key release, arrows and Tab copy the edit text into the cell and then move the table selection,
 * and Enter is consumed. In other modes the view is a document view, and its search box swallows
 * Delete when the cursor is at the start.
 */
package com.artifex.sonui.editor;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.artifex.solib.SODoc;

/**
 * Key listener for the spreadsheet cell editor (mode 0) and the search box (other modes).
 */
public final class FileViewHolder implements View.OnKeyListener {
    public final int mode;
    public final ViewGroup view;

    public FileViewHolder(ViewGroup view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (mode) {
            case 0:
                DocExcelView excelView = (DocExcelView) view;
                SODoc doc = (SODoc) excelView.getDoc();

                // Only key releases are handled, so a key press falls through and returns false,
                // Enter included.
                if (event.getAction() != KeyEvent.ACTION_UP)
                    break;

                boolean isShiftPressed = event.isShiftPressed();
                int keyCodeCell = event.getKeyCode();
                switch (keyCodeCell) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        // Copying before the move commits the typed text to the cell being left,
                        // not to the next one.
                        excelView.copyEditTextToCell();
                        doc.moveTableSelectionLeft();
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        excelView.copyEditTextToCell();
                        doc.moveTableSelectionRight();
                        break;
                    case KeyEvent.KEYCODE_DPAD_UP:
                        excelView.copyEditTextToCell();
                        doc.moveTableSelectionUp();
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        excelView.copyEditTextToCell();
                        doc.moveTableSelectionDown();
                        break;
                    case KeyEvent.KEYCODE_ENTER:
                        return true;
                    case KeyEvent.KEYCODE_TAB:
                        excelView.copyEditTextToCell();
                        // Tab moves right and Shift+Tab moves left.
                        if (isShiftPressed) doc.moveTableSelectionLeft();
                        else doc.moveTableSelectionRight();
                        break;
                }
                break;
            default:
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    NUIDocView docView = (NUIDocView) view;
                    boolean srart, end;
                    srart = docView.mSearchText.getSelectionStart() == 0;
                    end = docView.mSearchText.getSelectionEnd() == 0;
                    // Both ends at 0 means an empty selection at the very start, where Delete is
                    // consumed; elsewhere the method returns false.
                    if (srart && end)
                        return true;
                }
                break;
        }
        return false;
    }
}
