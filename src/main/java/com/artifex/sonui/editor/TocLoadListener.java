/*
 * Table-of-contents loader callback for the PDF document view. Each reported entry enables the TOC
 * button, marks the TOC as available and tints the button with the enabled color. Entry details
 * are ignored, and done does nothing.
 */
package com.artifex.sonui.editor;

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R;
import com.artifex.solib.TaskCallback;

public final class TocLoadListener implements TaskCallback {
    public final NUIDocViewPdf pdfView;
    public TocLoadListener(NUIDocViewPdf nuiDocViewPdf) {
        this.pdfView = nuiDocViewPdf;
    }

    @Override // com.artifex.solib.TaskCallback
    public void done() {
    }

    @Override // com.artifex.solib.TaskCallback
    public void nextTocEntry(int i, int i2, int i3, String str, String str2, float f, float f2) {

        // Runs for every entry, so calls after the first only reapply the same state.
        pdfView.mTocButton.setEnabled(true);
        pdfView.tocAvailable = true;

        NUIDocViewPdf nuiDocViewPdf = pdfView;
        nuiDocViewPdf.setButtonColor(nuiDocViewPdf.mTocButton, nuiDocViewPdf.getResources().getInteger(R.color.sodk_editor_header_button_enabled_tint));
    }
}
