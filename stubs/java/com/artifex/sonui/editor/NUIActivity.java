// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class NUIActivity extends com.artifex.sonui.editor.BaseActivity {
    public SODocSession session;
    public com.artifex.sonui.editor.NUIDocView mNUIView;
    public NUIActivity() {}
    public void cancelPendingEdit() { }
    public static void handleDone(com.artifex.sonui.editor.NUIActivity a0) { }
    public void onDocLoaded() { }
    public static void prepareForRestart(com.artifex.sonui.editor.NUIActivity a0) { }
    public void start(android.content.Intent a0) { }
}
