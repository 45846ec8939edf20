/*
 * Takes the text typed in the edit-format dialog and applies it to the document. If the text
 * equals an existing format, the wheel jumps to that entry. Otherwise the text replaces the entry
 * at the remembered index in both static arrays, and the wheel is refreshed and moved to it. In
 * both cases applyFormat is called with the wheel, so the document gets the wheel's current item.
 */
package com.artifex.sonui.editor;

import com.artifex.solib.ArDkDoc;

public final class NumberFormatEntryListener implements EditNumberFormatCustom.TextListener {
    public final FormulaEditClickListener owner;
    public final int index;

    public NumberFormatEntryListener(FormulaEditClickListener owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override // com.artifex.sonui.editor.EditNumberFormatCustom.TextListener
    public final void setText(String string) {
        // Null or empty input leaves the formats and the document untouched.
        if(string != null){
            if(!string.isEmpty()){
                FormulaEditClickListener owner = this.owner;
                int match = 0;
                // Linear scan for an exact, case-sensitive match where the first match wins and -1
                // marks none. Example: text equal to formats[3] moves the wheel to 3 and changes
                // no array.
                while (true){
                    String[] values = EditNumberFormatCustom.formats;
                    if(match >= values.length){
                        match = -1;
                        break;
                    }else if(string.equals(values[match])){
                        break;
                    }
                    match += 1;
                }
                ArDkDoc doc = owner.doc;
                EditNumberFormatCustom box = owner.editor;
                if(match >= 0){
                    box.formatWheel.setCurrentItem(match);
                    EditNumberFormatCustom.applyFormat(doc, box.formatWheel);
                }else{
                    // Description and format get the same typed text, so the custom entry shows
                    // its raw format string.
                    EditNumberFormatCustom.descriptions[this.index] = string;
                    EditNumberFormatCustom.formats[this.index] = string;
                    // Adapter items are pointed at the descriptions array before the refresh so
                    // the wheel draws the new label.
                    box.formatAdapter.items = EditNumberFormatCustom.descriptions;
                    box.formatWheel.refresh(true);
                    box.formatWheel.setCurrentItem(this.index);
                    EditNumberFormatCustom.applyFormat(doc, box.formatWheel);
                }
            }
        }
    }
}
