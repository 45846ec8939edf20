// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor.SOSaveAsComplete): a save-as result.
package com.artifex.sonui.editor;

public interface SOSaveAsComplete {
    void onComplete(int result, String path);
}
