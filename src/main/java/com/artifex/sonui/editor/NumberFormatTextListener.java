/*
 * Applies text entered as a new custom number format. If the text matches an existing format, that
 * format is selected and applied. Otherwise the text is appended to the format and description
 * lists, shown in the wheel, selected and applied. The lists are static fields on
 * EditNumberFormatCustom, so an added format is visible to every editor instance.
 */
package com.artifex.sonui.editor;

import com.artifex.solib.ArDkDoc;

public final class NumberFormatTextListener implements EditNumberFormatCustom.TextListener {

    public final NewItemClickListener owner;

    public NumberFormatTextListener(NewItemClickListener listener) {
        this.owner = listener;
    }

    @Override //  EditNumberFormatCustom.TextListener
    public final void setText(String text) {
        // Null or empty input leaves everything unchanged.
        if (text == null || text.isEmpty()) {
            return;
        }
        NewItemClickListener listener = this.owner;
        int foundIndex = -1;
        int index = 0;
        // Linear search by exact, case-sensitive match, where the first match wins. For example,
        // with formats {"0", "0.00"} and text "0.00", foundIndex becomes 1.
        while (true) {
            String[] formats = EditNumberFormatCustom.formats;
            if (index >= formats.length) {
                break;
            } else if (text.equals(formats[index])) {
                foundIndex = index;
                break;
            } else {
                index++;
            }
        }
        ArDkDoc arDkDoc = listener.doc;
        EditNumberFormatCustom custom = listener.editor;
        if (foundIndex >= 0) {
            custom.formatWheel.setCurrentItem(foundIndex);
            EditNumberFormatCustom.applyFormat(arDkDoc, custom.formatWheel);
            return;
        }
        // The same text is appended as both description and format, so the two arrays grow
        // together and an index in one still matches the other.
        EditNumberFormatCustom.descriptions = EditNumberFormatCustom.appendItem(text, EditNumberFormatCustom.descriptions);
        EditNumberFormatCustom.formats = EditNumberFormatCustom.appendItem(text, EditNumberFormatCustom.formats);
        // The adapter is pointed at the array now held in the static field, and only then is the
        // wheel refreshed.
        custom.formatAdapter.items = EditNumberFormatCustom.descriptions;
        custom.formatWheel.refresh(true);
        // The new item is last, so its index is length - 1. For example, 12 formats after
        // appending selects index 11.
        custom.formatWheel.setCurrentItem(EditNumberFormatCustom.formats.length - 1);
        EditNumberFormatCustom.updateControls(listener.context, true, custom.deleteButton, custom.editButton);
        EditNumberFormatCustom.applyFormat(arDkDoc, custom.formatWheel);
    }
}
