// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor.SODocSession): the open file's state.
package com.artifex.sonui.editor;

public class SODocSession {
    private final SOFileState fileState;

    public SODocSession(SOFileState fileState) { this.fileState = fileState; }

    public SOFileState getFileState() { return fileState; }
}
