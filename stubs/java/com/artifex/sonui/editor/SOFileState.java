// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor.SOFileState): the opened file's paths
// (no temporary copy is made, so all three are the opened path).
package com.artifex.sonui.editor;

public class SOFileState {
    private final String path;

    public SOFileState(String path) { this.path = path; }

    public String getInternalPath() { return path; }
    public String getOpenedPath() { return path; }
    public String getUserPath() { return path; }
    public static void clearAutoOpen(android.content.Context context) { }
}
