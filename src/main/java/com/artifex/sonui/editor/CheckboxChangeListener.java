/*
 * One checkbox listener used two ways, chosen by mode. Mode 0 tells an EditNumberFormatCurrency
 * that its checkbox changed. Any other mode stores the new checked state on the doc of an
 * AlertDialogRunnable.
 */
package com.artifex.sonui.editor;

import android.widget.CompoundButton;

public final class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object target;

    public CheckboxChangeListener(Object value, int i8) {
        this.mode = i8;
        this.target = value;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        // The target is cast without a check, so its type must match the mode or a
        // ClassCastException is thrown.
        switch (this.mode) {
            case 0:
                EditNumberFormatCurrency.onCheckboxChanged((EditNumberFormatCurrency) this.target);
                break;
            default:
                ((AlertDialogRunnable) this.target).doc.checkboxChecked = isChecked;
                break;
        }
    }
}
