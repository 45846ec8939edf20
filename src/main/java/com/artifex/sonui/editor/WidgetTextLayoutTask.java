/*
 * PageTask with three jobs, chosen by the action code, each doing document work in execute and
 * view work in run. Action 0 lays out the text of a PDF form widget and hands the character
 * rectangles to a PDFFormTextEditor. Action 1 moves an annotation to a new rectangle. Any other
 * action sets an annotation's contents. Except for action 0, run then relayouts the DocView of the
 * target DocumentViewPdf. The fields result and payload hold different types for each action, so
 * each branch casts them.
 */
package com.artifex.sonui.editor;

import android.graphics.Rect;
import android.view.ViewGroup;

import com.artifex.mupdf.fitz.PDFAnnotation;
import com.artifex.mupdf.fitz.PDFWidget;
import com.artifex.solib.AnnotationHolder;
import com.artifex.solib.MuPDFWidget;
import com.artifex.solib.PageTask;

import java.util.ArrayList;

public final class WidgetTextLayoutTask extends PageTask
{
    public final int action;
    public final ViewGroup target;
    /**
     * Not final because action 0 fills it in execute and reads it in run; for the other actions it
     * holds the input Rect or AnnotationHolder.
     */
    public Object result;
    public final Object payload;

    /**
     * Constructor for actions 1 and above. With action 1, result is an android Rect and payload an
     * AnnotationHolder; otherwise result is the AnnotationHolder and payload the new contents
     * String.
     */
    public WidgetTextLayoutTask(final DocumentViewPdf documentViewPdf, final Object result, final Object payload, final int action) {
        super();
        this.action = action;
        this.target = documentViewPdf;
        this.result = result;
        this.payload = payload;
    }

    /**
     * Constructor for action 0: result starts null and is filled by execute, and onDone is called
     * in run after the rectangles are stored.
     */
    public WidgetTextLayoutTask(final PDFFormTextEditor editor, final DispatchRunnable onDone) {
        super();
        this.action = 0;
        this.target = editor;
        this.payload = onDone;
    }

    @Override
    public final void execute() {
        switch (this.action) {
            default: {
                final AnnotationHolder annotationHolder = (AnnotationHolder)this.result;
                final PDFAnnotation annotation = annotationHolder.annotation;
                // The thread is checked before the annotation is changed.
                annotationHolder.doc.checkForWorkerThread();
                annotationHolder.contents = (String)this.payload;
                // The contents are stored on both the holder and the annotation, and the holder is
                // then updated.
                annotation.setContents(annotationHolder.contents);
                annotationHolder.update();
                return;
            }
            case 1: {
                final Rect rect = (Rect)this.result;
                // Copies the android integer Rect into a fitz Rect with the same edges; for
                // example, (10,20,110,70) stays (10,20,110,70).
                final com.artifex.mupdf.fitz.Rect pageRect = new com.artifex.mupdf.fitz.Rect(rect.left, rect.top, rect.right, rect.bottom);
                final AnnotationHolder annotationHolder2 = (AnnotationHolder)this.payload;
                annotationHolder2.setRect(pageRect);
                annotationHolder2.update();
                return;
            }
            case 0: {
                final MuPDFWidget mWidget = ((PDFFormTextEditor)this.target).mWidget;
                mWidget.doc.checkForWorkerThread();
                final PDFWidget pdfWidget = mWidget.pdfWidget;
                Rect[] result;
                // Without a PDF widget the result is null, and run then stores null in mCharRects.
                if (pdfWidget == null) {
                    result = null;
                }
                else {
                    final ArrayList<Rect> list = new ArrayList<Rect>();
                    // The widget's bounds give the x0 and y0 offsets passed to toRect for every
                    // line and character rect.
                    final com.artifex.mupdf.fitz.Rect bounds = pdfWidget.getBounds();
                    PDFWidget.TextWidgetLineLayout[] lines = null;
                    lines = pdfWidget.layoutTextWidget().lines;
                    // Output goes line by line: one marker rect per line, then one rect per
                    // character. For example, lines "ab" and "c" give 5 rects: marker, a, b,
                    // marker, c.
                    for (int length = lines.length, i = 0; i < length; ++i) {
                        final PDFWidget.TextWidgetLineLayout textWidgetLineLayout = lines[i];
                        final Rect lineRect = MuPDFWidget.toRect(textWidgetLineLayout.rect, bounds.x0, bounds.y0);
                        // zero-width rect marks the start of the line
                        lineRect.right = lineRect.left;
                        list.add(lineRect);
                        for (final PDFWidget.TextWidgetCharLayout textWidgetCharLayout : textWidgetLineLayout.chars) {
                            list.add(MuPDFWidget.toRect(textWidgetCharLayout.rect, bounds.x0, bounds.y0));
                        }
                    }
                    result = list.toArray(new Rect[list.size()]);
                }
                this.result = result;
                return;
            }
        }
    }

    @Override
    public final void run() {
        final ViewGroup target = this.target;
        switch (this.action) {
            // All actions except 0 take this relayout path; target must be a DocumentViewPdf.
            default: {
                ((DocumentViewPdf)target).getDocViewPdf().getDocView().forceLayout();
                return;
            }
            case 0: {
                final PDFFormTextEditor pdfFormTextEditor = (PDFFormTextEditor)target;
                // The rectangles are stored before onDone runs, so the callback sees the new
                // layout.
                pdfFormTextEditor.mCharRects = (Rect[])this.result;
                ((DispatchRunnable)this.payload).run();
                // If mRefreshPending was set, the selection is refreshed using the new rectangles;
                // the flag is cleared either way.
                if (pdfFormTextEditor.mRefreshPending) {
                    pdfFormTextEditor.refreshSelection();
                }
                pdfFormTextEditor.mRefreshPending = false;
                return;
            }
            case 1: {
                ((DocumentViewPdf)target).getDocViewPdf().getDocView().forceLayout();
                return;
            }
        }
    }
}
