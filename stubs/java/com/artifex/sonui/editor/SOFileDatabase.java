// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor.SOFileDatabase), which no registry serves: only the members this tree calls, no stored state.
package com.artifex.sonui.editor;

public class SOFileDatabase {
    public SOFileStateDummy stateForPath(android.content.Context a0, String a1, boolean a2) { return null; }
}
