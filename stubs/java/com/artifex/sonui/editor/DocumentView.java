// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class DocumentView extends android.widget.FrameLayout {
    public com.artifex.sonui.editor.DocumentView.ChangePageListener changePageListener;
    public java.lang.Object f1_2;
    public com.artifex.solib.ConfigOptions mDocCfgOpts;
    public com.artifex.sonui.editor.NUIDocViewPdf mDocView;
    public DocumentView(android.content.Context a0) { super((android.content.Context) a0); }
    public DocumentView(android.content.Context a0, android.util.AttributeSet a1, int a2) { super((android.content.Context) a0); }
    public DocumentView(android.content.Context a0, android.util.AttributeSet a1) { super((android.content.Context) a0); }
    public boolean isTextHighlightModeOn() { return false; }
    public boolean isTextSquigglyModeOn() { return false; }
    public boolean isTextStrikeThroughModeOn() { return false; }
    public boolean isTextUnderlineModeOn() { return false; }
    public void onConfigurationChange(android.content.res.Configuration a0) { }
    public void onDestroy() { }
    public void onPause(java.lang.Object a0) { }
    public void onResume() { }
    public void setTextModeOff() { }
    public void showNotAllowedMessage() { }
    public void toggleTextHighlightMode() { }
    public void toggleTextSquigglyMode() { }
    public void toggleTextStrikeThroughMode() { }
    public void toggleTextUnderlineMode() { }
    public static interface ChangePageListener {
        void onPage(int a0);
    }
    public static interface EnumeratePdfTocListener {
        void done();
        void nextTocEntry(int a0, int a1, int a2, java.lang.String a3, java.lang.String a4, float a5, float a6);
    }
    public static interface OnSaveListener {
        void done(boolean a0);
    }
}
