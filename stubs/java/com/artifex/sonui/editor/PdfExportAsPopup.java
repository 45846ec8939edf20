// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class PdfExportAsPopup {
    public com.artifex.sonui.editor.NUIPopupWindow popupWindow;
    public PdfExportAsPopup() {}
    public static interface OnClickInterface {
        void onClick(String a0);
    }
    public static class ExportFormat {
        public String getFormat() { return null; }
    }
    public static class FormatGridAdapter {
        public com.artifex.sonui.editor.PdfExportAsPopup owner;
        public com.artifex.sonui.editor.PdfExportAsPopup.OnClickInterface clickListener;
        public com.artifex.sonui.editor.PdfExportAsPopup.ExportFormat[] formats;
    }
}
