/*
 * Page task that activates a form widget. It updates the widget's document, then sends the
 * widget's annotation a focus, down and up event in that order. run is empty, so all the work
 * happens in execute.
 */
package com.artifex.sonui.editor;

import com.artifex.mupdf.fitz.PDFAnnotation;
import com.artifex.solib.MuPDFWidget;
import com.artifex.solib.PageTask;

public final class WidgetActivateTask extends PageTask {
    public final MuPDFWidget widget;

    public WidgetActivateTask(MuPDFWidget muPDFWidget) {
        this.widget = muPDFWidget;
    }

    @Override // com.artifex.solib.PageTask
    public final void execute() {
        MuPDFWidget muPDFWidget = this.widget;
        muPDFWidget.doc.update();
        PDFAnnotation annotation = muPDFWidget.annotation;
        // Widgets without an annotation only get the document update.
        if (annotation != null) {
            annotation.eventFocus();
            annotation.eventDown();
            annotation.eventUp();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
    }
}
