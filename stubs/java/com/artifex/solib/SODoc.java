// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class SODoc extends com.artifex.solib.ArDkDoc {
    public SODoc() {}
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
    public void setSelectionAlignmentV(java.lang.Object a0) { }
    public void setSelectionBackgroundColor(java.lang.String a0) { }
    public void setSelectionBackgroundTransparent() { }
    public void setSelectionFontColor(java.lang.String a0) { }
    public static class SOSelectionContext {
        public SOSelectionContext() {}
    }
}
