// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class SOFileDatabase {
    public SOFileDatabase() {}
    public <T> T stateForPath(android.content.Context a0, java.lang.String a1, boolean a2) { return null; }
}
