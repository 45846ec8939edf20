// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor.DocumentListener): the document events
// the app's editor listens to.
package com.artifex.sonui.editor;

import android.graphics.Rect;

public interface DocumentListener {
    void onPageLoaded(int pagesLoaded);
    void onDocCompleted();
    void onPasswordRequired();
    void onViewChanged(float scale, int scrollX, int scrollY, Rect selectionRect);
}
