// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public interface SOCustomSaveComplete {
    void onComplete(int a0, String a1, boolean a2);
}
