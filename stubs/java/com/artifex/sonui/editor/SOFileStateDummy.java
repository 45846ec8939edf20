// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class SOFileStateDummy {
    public SOFileStateDummy() {}
    public SOFileStateDummy(java.lang.String a0) {}
    public <T> T getInternalPath() { return null; }
    public String getOpenedPath() { return null; }
    public String getUserPath() { return null; }
    public <T> T isTemplate() { return null; }
    public void openFile(boolean a0) { }
    public void saveFile() { }
    public void setForeignData(java.lang.String a0) { }
    public void setHasChanges(boolean a0) { }
    public void setUserPath(java.lang.Object a0) { }
}
