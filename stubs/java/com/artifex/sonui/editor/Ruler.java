// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class Ruler extends android.view.View {
    public Ruler(android.content.Context a0) { super((android.content.Context) a0); }
    public void onUpdate() { }
}
