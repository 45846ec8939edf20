/*
 * Handles a tap on one export-format cell: the owner popup closes first, then the adapter's
 * listener, if present, receives the format stored at this index.
 */
package com.artifex.sonui.editor;

import android.view.View;

public final class PdfExportGridClickListener implements View.OnClickListener {
    public final PdfExportAsPopup.FormatGridAdapter adapter;
    /**
     * Indexes adapter.formats; an out-of-range value makes onClick throw.
     */
    public final int formatIndex;

    public PdfExportGridClickListener(PdfExportAsPopup.FormatGridAdapter adapter, int formatIndex) {
        this.adapter = adapter;
        this.formatIndex = formatIndex;
    }

    @Override
    public void onClick(View v) {
        // Dismissal is unconditional, unlike the listener call.
        this.adapter.owner.popupWindow.dismiss();
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onClick(this.adapter.formats[this.formatIndex].getFormat());
        }
    }
}
