/*
 * Sets the text value of a PDF form widget and reports through a Waiter whether the value was
 * taken. With commit the change is a named operation, otherwise an implicit one, and execute ends
 * it either way. It flags the document modified when the value changed, stores the result in
 * outcome.timedOut and calls done. A waiting caller is therefore released even when the widget has
 * no PDFWidget, with false.
 */
package com.artifex.solib;

import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.mupdf.fitz.PDFWidget;

public final class SetWidgetValueTask extends PageTask {
    public final MuPDFWidget widget;
    public final String value;
    public final boolean commit;
    public final Waiter outcome;

    public SetWidgetValueTask(final MuPDFWidget widget, final String value, final boolean commit, final Waiter outcome) {
        this.widget = widget;
        this.value = value;
        this.commit = commit;
        this.outcome = outcome;
    }

    @Override
    public final void execute() {
        final MuPDFWidget widget2 = this.widget;
        final String value = this.value;
        final boolean commit = this.commit;
        widget2.doc.prepareEdit();
        boolean setTextValue = false;
        final PDFWidget pdfWidget = widget2.pdfWidget;
        if (pdfWidget != null) {
            final PDFDocument document = widget2.doc.getPdfDocument();
            if (commit) {
                document.beginOperation("set field value");
            } else {
                document.beginImplicitOperation();
            }
            // An empty value on a widget not being edited is set inside a brief setEditing
            // true/false pair. It always counts as success and leaves modified untouched.
            if (!pdfWidget.isEditing() && value != null && value.equals("")) {
                pdfWidget.setEditing(true);
                pdfWidget.setTextValue("");
                pdfWidget.setEditing(false);
                document.endOperation();
                setTextValue = true;
            } else {
                final String value2 = pdfWidget.getValue();
                setTextValue = pdfWidget.setTextValue(value);
                pdfWidget.update();
                if (setTextValue) {
                    // For widget types 3 and 4, any accepted value marks the document modified.
                    // For other types, only a value whose trimmed text differs from the old one
                    // does, so "abc " over "abc" does not.
                    if (widget2.type != 4 && widget2.type != 3) {
                        if (!value.trim().equals(value2.trim())) {
                            widget2.doc.modified = true;
                        }
                    } else {
                        widget2.doc.modified = true;
                    }
                }
                if (setTextValue && !value.trim().equals(value2.trim())) {
                    widget2.doc.modified = true;
                }
                document.endOperation();
            }
        }
        this.outcome.timedOut = setTextValue;
        this.outcome.done();
    }

    @Override
    public final void run() {
    }
}
