// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class SODataLeakHandlers {
    public SODataLeakHandlers() {}
    public void getImageFromUser(Object a0) { }
    public static interface GetImageListener {
        void done(boolean a0, android.net.Uri a1);
    }
}
