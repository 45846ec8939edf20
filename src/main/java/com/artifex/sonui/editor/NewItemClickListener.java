/*
 * Click handler for the "create new" control in the custom number format editor. It opens a text
 * dialog with an empty initial value and passes the entered text to a NumberFormatTextListener
 * that refers back to this listener. The stored editor, context and document are what that
 * listener reads.
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.view.View;

import com.artifex.solib.ArDkDoc;

public final class NewItemClickListener implements View.OnClickListener {
    public final EditNumberFormatCustom editor;
    public final Context context;
    public final ArDkDoc doc;

    public NewItemClickListener(EditNumberFormatCustom custom, Context context, ArDkDoc doc) {
        this.editor = custom;
        this.context = context;
        this.doc = doc;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        String title = context.getString(
                com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.string.sodk_editor_create_new);
        NumberFormatTextListener listener = new NumberFormatTextListener(this);
        EditNumberFormatCustom custom = this.editor;
        // The empty string is the dialog's starting text.
        EditNumberFormatCustom.showTextDialog(custom, context, title, "", listener);
    }
}
