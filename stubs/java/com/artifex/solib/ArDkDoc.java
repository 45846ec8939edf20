// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class ArDkDoc {
    public void saveTo(String a0, com.artifex.solib.SODocSaveListener a1) { }
    public int a, b, c;
    public void cancelSearch() { }
    public java.util.ArrayList<com.artifex.solib.ArDkPage> pages;
    public ArDkDoc() {}
    public void abortLoad() { }
    public int getPageCount() { return 0; }
    public boolean hasSelection() { return false; }
    public void providePassword(java.lang.String a0) { }
    public void setSelectionAnnotationComment(String a0) { }
    public void startSearch(boolean a0) { }
    public void setSelectionLineColor(java.lang.Object a0) { }
    public void setSelectionLineWidth(float a0) { }
    public void setAuthor(String a0) { }
    public void createInkAnnotation(int a0, com.artifex.solib.SOPoint[] a1, float a2, int a3, int a4) { }
}
