/*
 * When the category wheel settles, looks up that category's format list in the dialog's formatMap
 * and swaps it into the adapter that feeds the item wheel. It then resets the item wheel to its
 * first entry and applies that first format to the selected cell. The dialog's categories,
 * formatMap and formats fields are read and written here, so they must be filled before this
 * listener fires.
 */
package com.artifex.sonui.editor;

import com.artifex.solib.ArDkDoc;
import com.artifex.solib.SODoc;

import kankan.wheel.widget.WheelView;
import app.wheel.WheelScrollListener;
import wheelpicker.ObjectArrayAdapter;

public final class DateFormatSelector implements WheelScrollListener {

    public final EditNumberFormatDateTime formatDialog;
    public final WheelView categoryWheel;
    public final ObjectArrayAdapter formatHolder;
    public final WheelView itemWheel;
    public final ArDkDoc doc;

    public DateFormatSelector(EditNumberFormatDateTime formatDialog, WheelView categoryWheel,
                              ObjectArrayAdapter formatHolder, WheelView itemWheel, ArDkDoc doc) {
        this.formatDialog = formatDialog;
        this.categoryWheel = categoryWheel;
        this.formatHolder = formatHolder;
        this.itemWheel = itemWheel;
        this.doc = doc;
    }

    @Override
    public void onChanged(WheelView wheel) {
        String key = formatDialog.categories[categoryWheel.getCurrentItem()];
        // The cast expects every formatMap value to be a String array; an empty array makes the
        // formats[0] access below throw ArrayIndexOutOfBoundsException.
        formatDialog.formats = (String[]) formatDialog.formatMap.get(key);
        formatHolder.items = formatDialog.formats;
        // The adapter's items are replaced before the refresh so that the wheel redraws from the
        // new list. The position is then reset to 0, which is the entry applied to the document
        // below.
        itemWheel.refresh(true);
        itemWheel.setCurrentItem(0);
        ((SODoc) doc).setSelectedCellFormat(formatDialog.formats[0]);
    }
}
