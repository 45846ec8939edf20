/*
 * Dialog button listener that hides the keyboard for the input field. It then passes the field's
 * current text, as a String, to the EditNumberFormatCustom text listener.
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.content.DialogInterface;

public final class TextInputConfirmListener implements DialogInterface.OnClickListener
{
    public final Context context;
    public final SOEditText input;
    public final EditNumberFormatCustom.TextListener listener;

    public TextInputConfirmListener(final Context context, final SOEditText input, final EditNumberFormatCustom.TextListener listener) {
        super();
        this.context = context;
        this.input = input;
        this.listener = listener;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final Context context = this.context;
        final SOEditText input = this.input;
        // The keyboard is closed before the listener acts on the text.
        Utilities.hideKeyboard(context, input);
        this.listener.setText(input.getText().toString());
    }
}
