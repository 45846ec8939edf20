// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public interface SOSaveAsComplete {
    void onComplete(int a0, java.lang.String a1);
    <T> T onFilenameSelected(java.lang.String a0);
}
