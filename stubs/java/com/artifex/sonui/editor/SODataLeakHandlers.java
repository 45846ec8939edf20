// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class SODataLeakHandlers {
    public SODataLeakHandlers() {}
    public void customSaveHandler(java.lang.String a0, java.lang.Object a1, java.lang.String a2, Object a3) { }
    public void exportPdfAsHandler(java.lang.String a0, java.lang.String a1, java.lang.Object a2) { }
    public void getImageFromUser(Object a0) { }
    public void getPhotoFromUser(Object a0) { }
    public void postSaveHandler(Object a0) { }
    public void saveAsHandler(java.lang.String a0, java.lang.Object a1, Object a2) { }
    public static interface GetImageListener {
        void done(boolean a0, android.net.Uri a1);
    }
}
