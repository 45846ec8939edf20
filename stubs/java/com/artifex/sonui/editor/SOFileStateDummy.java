// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class SOFileStateDummy {
    public void setForeignData(String a0) { }
    public void openFile(boolean a0) { }
    public void setHasChanges(boolean a0) { }
    public void setUserPath(String a0) { }
    public boolean isTemplate() { return false; }
    public String getInternalPath() { return null; }
    public String getUserPath() { return null; }
    public String getOpenedPath() { return null; }
    public SOFileStateDummy() {}
    public SOFileStateDummy(java.lang.String a0) {}
    public void saveFile() { }
}
