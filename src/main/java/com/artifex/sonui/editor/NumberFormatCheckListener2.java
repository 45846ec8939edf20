/*
 * Re-applies the number format each time a checkbox in the number-format editor changes.
 */
package com.artifex.sonui.editor;

import android.widget.CompoundButton;

public final class NumberFormatCheckListener2 implements CompoundButton.OnCheckedChangeListener {

	public final int mode;
	public final EditNumberFormatNumber editor;

	@Override
	public void onCheckedChanged(final CompoundButton b, final boolean b2) {
		// Both branches call updateFormat, so the mode and the new checked state have no effect on
		// what runs.
		switch (mode)
		{
			case 0: {
				EditNumberFormatNumber.updateFormat(editor);
				break;
			}
			default: {
				EditNumberFormatNumber.updateFormat(editor);
				break;
			}
		}
	}

    public NumberFormatCheckListener2(final EditNumberFormatNumber e, int mode) {
		super();
		this.mode = mode;
        editor = e;
    }
}
