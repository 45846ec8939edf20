/*
 * Click handler for one entry of the PDF export-format grid: it dismisses the owning popup, then
 * reports the format at its index to the adapter's listener, when one is set.
 */
package com.artifex.sonui.editor;

import android.view.View;

public final class PdfExportFormatClickListener implements View.OnClickListener {
    public final PdfExportAsPopup.FormatGridAdapter adapter;
    public final int formatIndex;

    public PdfExportFormatClickListener(PdfExportAsPopup.FormatGridAdapter adapter, int formatIndex) {
        this.adapter = adapter;
        // Must be a valid index into adapter.formats, or onClick throws.
        this.formatIndex = formatIndex;
    }

    @Override
    public void onClick(View v) {
        // The popup closes even when no listener is set.
        this.adapter.owner.popupWindow.dismiss();
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onClick(this.adapter.formats[this.formatIndex].getFormat());
        }
    }
}
