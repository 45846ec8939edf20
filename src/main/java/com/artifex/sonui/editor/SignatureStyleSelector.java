/*
 * When a different signature style is picked, makes it current, saves the styles, clears focus
 * from the text field and refreshes the preview. Selecting the same position again does nothing.
 * selectedIndex starts at -1, so the first selection at any position from 0 upward counts as a
 * change.
 */
package com.artifex.sonui.editor;

import android.view.View;
import android.widget.AdapterView;

public final class SignatureStyleSelector implements AdapterView.OnItemSelectedListener {

    public final SignatureDialog dialog;
    public int selectedIndex;

    public SignatureStyleSelector(SignatureDialog dialog) {
        this.dialog = dialog;
        this.selectedIndex = -1;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position != selectedIndex) {
            SignatureStyle.setCurrentStyle(position);
            SignatureStyle.saveStyles(dialog.getContext());
            dialog.textField.clearFocus();
            dialog.updatePreview();
        }
        selectedIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
