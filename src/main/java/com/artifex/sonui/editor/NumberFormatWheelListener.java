/*
 * Responds when a wheel changes in one of two number-format editors, chosen by the action code,
 * and applies the picked format to the document's selected cells. Action 0 serves the
 * custom-format editor; any other action serves the date and time editor.
 */
package com.artifex.sonui.editor;

import android.content.Context;

import com.artifex.solib.ArDkDoc;
import com.artifex.solib.SODoc;

import kankan.wheel.widget.WheelView;
import app.wheel.WheelScrollListener;

public final class NumberFormatWheelListener implements WheelScrollListener
{
    public final int action;
    public final Object target;
    public final Object extra;
    public final ArDkDoc doc;

    public NumberFormatWheelListener(final Object target, final Object extra, final ArDkDoc doc, final int action) {
        super();
        this.action = action;
        this.target = target;
        this.extra = extra;
        this.doc = doc;
    }

    @Override
    public final void onChanged(final WheelView wheelView) {
        switch (this.action) {
            // Here target is the EditNumberFormatDateTime and extra is its WheelView. The wheel's
            // current index picks the format string from formats.
            default: {
                ((SODoc)this.doc).setSelectedCellFormat(((EditNumberFormatDateTime)this.target).formats[((WheelView)this.extra).getCurrentItem()]);
                return;
            }
            case 0: {
                // Here extra must be a Context. For example, with three built-in formats, index 3
                // passes true to updateControls, while index 2 passes false.
                final EditNumberFormatCustom editNumberFormatCustom = (EditNumberFormatCustom)this.target;
                // entries past the built-in list are custom formats
                EditNumberFormatCustom.updateControls((Context)this.extra, editNumberFormatCustom.formatWheel.getCurrentItem() >= EditNumberFormatCustom.builtInFormats.length, editNumberFormatCustom.deleteButton, editNumberFormatCustom.editButton);
                // The controls are updated before the format is applied.
                EditNumberFormatCustom.applyFormat(this.doc, editNumberFormatCustom.formatWheel);
                return;
            }
        }
    }
}
