// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class SODataLeakHandlers {
    public void postSaveHandler(com.artifex.sonui.editor.SOSaveAsComplete a0) { }
    public void saveAsHandler(String a0, com.artifex.solib.ArDkDoc a1, com.artifex.sonui.editor.SOSaveAsComplete a2) { }
    public void saveAsHandler(String a0, com.artifex.sonui.editor.SOSaveAsComplete a1) { }
    public void exportPdfAsHandler(String a0, String a1, com.artifex.solib.ArDkDoc a2) { }
    public void customSaveHandler(String a0, com.artifex.solib.ArDkDoc a1, Object a2, Object a3) throws java.io.IOException { }
    public void getPhotoFromUser(GetImageListener a0) { }
    public void saveAsSecureHandler(String a0, com.artifex.solib.ArDkDoc a1, String a2, String a3, Object a4) { }
    public SODataLeakHandlers() {}
    public void getImageFromUser(Object a0) { }
    public static interface GetImageListener {
        void done(boolean a0, android.net.Uri a1);
    }
}
