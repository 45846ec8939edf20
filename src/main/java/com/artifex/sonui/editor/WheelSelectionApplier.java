/*
 * Applies the wheel's current item to the document selection, with kind choosing the table. Kind 0
 * sets a fraction cell format, 1 a percentage cell format, 2 a line type, and any other value a
 * line width. The wheel position is used directly as the array index, so the wheel must list
 * entries in table order; for example, item 3 applies element 3. The document must be an SODoc,
 * because each branch casts it.
 */
package com.artifex.sonui.editor;

import com.artifex.solib.ArDkDoc;
import com.artifex.solib.SODoc;

import kankan.wheel.widget.WheelView;
import app.wheel.WheelScrollListener;

public final class WheelSelectionApplier implements WheelScrollListener {

    public final int kind;
    public final ArDkDoc doc;

    public WheelSelectionApplier(ArDkDoc doc, int kind) {
        this.kind = kind;
        this.doc = doc;
    }

    @Override
    public void onChanged(WheelView view) {
        switch (kind) {
            case 0:
                ((SODoc) doc).setSelectedCellFormat(EditNumberFormatFraction.formats[view.getCurrentItem()]);
                break;
            case 1:
                ((SODoc) doc).setSelectedCellFormat(EditNumberFormatPercentage.formats[view.getCurrentItem()]);
                break;
            case 2:
                ((SODoc) doc).setSelectionLineType(LineTypeDialog.lineTypes[view.getCurrentItem()]);
                break;
            default:
                ((SODoc) doc).setSelectionLineWidth(LineWidthDialog.lineWidths[view.getCurrentItem()]);
                break;
        }
    }
}
