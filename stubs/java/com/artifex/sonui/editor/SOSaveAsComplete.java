// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor.SOSaveAsComplete): a save-as result.
package com.artifex.sonui.editor;

public interface SOSaveAsComplete {
    default boolean onFilenameSelected(String path) { return true; }
    void onComplete(int result, String path);
}
