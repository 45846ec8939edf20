/*
 * Click handler that opens a text dialog for editing the number format currently shown on the
 * format wheel. The entry is read by wheel index from the shared static descriptions array. The
 * typed result goes to a NumberFormatEntryListener that keeps that index, so the edit is written
 * back to the same slot.
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.view.View;

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R;
import com.artifex.solib.ArDkDoc;

public final class FormulaEditClickListener implements View.OnClickListener {
    public final EditNumberFormatCustom editor;
    public final Context context;
    public final ArDkDoc doc;

    public FormulaEditClickListener(EditNumberFormatCustom editor, Context context, ArDkDoc doc) {
        this.editor = editor;
        this.context = context;
        this.doc = doc;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditNumberFormatCustom box = this.editor;
        // The wheel index doubles as the index into both the descriptions and formats arrays.
        int currentItem = box.formatWheel.getCurrentItem();
        // only custom entries, past the built-in formats, can be edited
        if(currentItem >= EditNumberFormatCustom.builtInFormats.length){
            String string = EditNumberFormatCustom.descriptions[currentItem];
            Context context = this.context;
            // The dialog is prefilled with the entry's current description text.
            EditNumberFormatCustom.showTextDialog(box, context, context.getString(R.string.sodk_editor_edit_function), string, new NumberFormatEntryListener(this, currentItem));
        }
    }
}
