// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

/**
 * Mimics the engine's editable office document: each selection query gives null, false or 0, and
 * each setter, clipboard action, page edit, table move and tracked-change action does nothing.
 */
public class SODoc extends com.artifex.solib.ArDkDoc {
    public int pageCount;
    public int findAnchor() { return 0; }
    public SODoc() {}
    public int clipboardHash;
    public boolean clipboardHasData() { return false; }
    public void cutSelectionToClipboard(boolean a0) { }
    public boolean docSupportsDrawing() { return false; }
    public String[] getBgColorList() { return null; }
    public String getClipboardAsText() { return null; }
    public String getFontList() { return null; }
    public int[] getIndentationLevel() { return null; }
    public String getSelectionBackgroundColor() { return null; }
    public boolean getSelectionCanBeCopied() { return false; }
    public boolean getSelectionCanHavePictureInserted() { return false; }
    public String getSelectionFillColor() { return null; }
    public String getSelectionFontColor() { return null; }
    public String getSelectionFontName() { return null; }
    public double getSelectionFontSize() { return 0; }
    public boolean getSelectionIsAlterableTextSelection() { return false; }
    public boolean getSelectionIsBold() { return false; }
    public boolean getSelectionIsItalic() { return false; }
    public boolean getSelectionIsLinethrough() { return false; }
    public boolean getSelectionIsUnderlined() { return false; }
    public String getSelectionLineColor() { return null; }
    public String getSelectedTrackedChangeAuthor() { return null; }
    public String getSelectedTrackedChangeComment() { return null; }
    public String getSelectedTrackedChangeDate() { return null; }
    public int getSelectedTrackedChangeType() { return 0; }
    public int getSelectionLineType() { return 0; }
    public float getSelectionLineWidth() { return 0; }
    public boolean getSelectionListStyleIsDecimal() { return false; }
    public boolean getSelectionListStyleIsDisc() { return false; }
    public boolean getSelectionListStyleIsNone() { return false; }
    public boolean getSelectionPermitsInlineTextEntry() { return false; }
    public void pasteFromClipboard(int a0, boolean a1) { }
    public void selectionCopyToClip() { }
    public void selectionDelete() { }
    public boolean selectionIsAutoshapeOrImage() { return false; }
    public void setIndentationLevel(int a0) { }
    public void setInsertionCaretColor(int a0) { }
    public void setSelectionFillColor(String a0) { }
    public void setSelectionFontName(String a0) { }
    public void setSelectionFontSize(double a0) { }
    public void setSelectionIsBold(boolean a0) { }
    public void setSelectionIsItalic(boolean a0) { }
    public void setSelectionIsLinethrough(boolean a0) { }
    public void setSelectionIsUnderlined(boolean a0) { }
    public void setSelectionLineType(int a0) { }
    public void setSelectionListStyleDecimal() { }
    public void setSelectionListStyleDisc() { }
    public void setSelectionListStyleNone() { }
    public void addBlankPage(int a0) { }
    public void deletePage(int a0) { }
    public void duplicatePage(int a0) { }
    public int getSelectionAlignment() { return 0; }
    public int getSelectionAlignmentV() { return 0; }
    public void movePage(int a0, int a1) { }
    public void moveTableSelectionDown() { }
    public void moveTableSelectionLeft() { }
    public void moveTableSelectionRight() { }
    public void moveTableSelectionUp() { }
    public void setSelectionAlignment(int a0) { }
    public void acceptTrackedChange() { }
    public void deleteHighlightAnnotation() { }
    public boolean docSupportsReview() { return false; }
    public boolean getShowingTrackedChanges() { return false; }
    public boolean getTrackingChanges() { return false; }
    public void rejectTrackedChange() { }
    public boolean selectionIsReviewable() { return false; }
    public void setShowingTrackedChanges(boolean a0) { }
    public void setTrackingChanges(boolean a0) { }
    public void setSelectionArrangeBack() { }
    public void setSelectionArrangeBackwards() { }
    public void setSelectionArrangeForwards() { }
    public void setSelectionArrangeFront() { }
    public void setSelectionAlignmentV(java.lang.Object a0) { }
    public void setSelectionBackgroundColor(java.lang.String a0) { }
    public void setSelectionBackgroundTransparent() { }
    public void setSelectionFontColor(java.lang.String a0) { }
    public String getSelectedCellFormat() { return null; }
    public void setSelectedCellFormat(String a0) { }
    public void setSelectedColumnWidth(float a0) { }
    public void setSelectedRowHeight(float a0) { }
    public void setTableCellsMerged(boolean a0) { }
    public com.artifex.solib.SOSelectionTableRange selectionTableRange() { return null; }
    public boolean getSelectionCanHaveTextAltered() { return false; }
    public int getCurrentEdit() { return 0; }
    public com.artifex.solib.SODoc.SOSelectionContext getSelectionContext() { return null; }
    public void adjustSelection(int a0, int a1, int a2) { }
    public void setSelectionText(String a0) { }
    public static class SOSelectionContext {
        public String text;
        public int start, length;
        public SOSelectionContext() {}
    }
}
