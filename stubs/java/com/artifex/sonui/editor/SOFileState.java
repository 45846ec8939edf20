// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class SOFileState {
    public SOFileState() {}
    public static void clearAutoOpen(java.lang.Object a0) { }
    public String getOpenedPath() { return null; }
    public String getUserPath() { return null; }
}
