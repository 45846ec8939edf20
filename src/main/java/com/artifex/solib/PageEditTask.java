/*
 * Runs one page-level edit, chosen by opCode, against a MuPDFDoc, a PageItem, a MuPDFWidget or a
 * holder of signing objects. Annotation edits act on the document's selected annotation and redraw
 * the selected page, and several wrap their change in beginOperation and endOperation. The toggle
 * (7) and signing (default) operations report a boolean through a Waiter and call its done. run
 * supplies the follow-up for opCodes 3, 4, 5 and 8: a completion callback, a dispatched runnable,
 * clearing the page's busy flag, or a page action.
 */
package com.artifex.solib;

import android.graphics.RectF;

import com.artifex.mupdf.fitz.Image;
import com.artifex.mupdf.fitz.OutlineIterator;
import com.artifex.mupdf.fitz.PDFAnnotation;
import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.mupdf.fitz.Point;
import com.artifex.mupdf.fitz.Quad;
import com.artifex.mupdf.fitz.Rect;
import com.artifex.sonui.editor.DispatchRunnable;
import com.artifex.sonui.editor.NUIPKCS7Signer;
import com.artifex.sonui.editor.PageActionRunnable2;

import app.animation.WrappedHolder;
import holders.Holder;

import java.util.Date;

// Page, annotation, widget and signing operations, selected by opCode
public final class PageEditTask extends PageTask {
    /**
     * target and argument change type with opCode; a wrong pairing fails at the cast in execute or
     * run.
     */
    public final int opCode;
    public final Object target;
    public final Object argument;

    public PageEditTask(int opCode, Object target, Object obj) {
        this.opCode = opCode;
        this.target = target;
        this.argument = obj;
    }

    @Override
    public final void execute() {
        switch (opCode) {
            case 0: {
                final MuPDFDoc doc = (MuPDFDoc) target;
                final AnnotationHolder annotHolder = doc.getSelectedAnnotation();
                if (annotHolder != null) {
                    // A one-element array is kept so the same Rect both becomes the annotation's
                    // rect and is passed to PageItem.toQuads; RectF(10, 20, 110, 70), for
                    // instance, gives Rect(10, 20, 110, 70) for both calls.
                    final Rect[] rects = new Rect[1];
                    final RectF r = (RectF) argument;
                    annotHolder.setRect(rects[0] = new Rect(r.left, r.top, r.right, r.bottom));
                    annotHolder.setQuads(PageItem.toQuads(rects));
                    annotHolder.setAuthorAndDate(new Date());
                    doc.updatePage(doc.selectedPage, false);
                }
                break;
            }
            case 1: {
                final MuPDFDoc doc = (MuPDFDoc) target;
                final AnnotationHolder annotHolder = doc.getSelectedAnnotation();
                if (annotHolder != null) {
                    final PDFDocument pdfDoc = (PDFDocument) doc.document;
                    pdfDoc.beginOperation("setSelectedObjectVertices");
                    final PDFAnnotation annot = annotHolder.annotation;
                    annotHolder.doc.prepareEdit();
                    annot.setVertices((Point[]) argument);
                    annotHolder.rect = annot.getRect();
                    annotHolder.setAuthorAndDate(new Date());
                    doc.updatePage(doc.selectedPage, false);
                    pdfDoc.endOperation();
                    doc.modified = true;
                }
                break;
            }
            case 2: {
                final MuPDFDoc doc = (MuPDFDoc) target;
                final AnnotationHolder annotHolder = doc.getSelectedAnnotation();
                if (annotHolder != null) {
                    final PDFDocument pdfDoc = (PDFDocument) doc.document;
                    pdfDoc.beginOperation("setSelectedObjectInkList");
                    final PDFAnnotation annot = annotHolder.annotation;
                    annotHolder.doc.prepareEdit();
                    annot.setInkList((Point[][]) argument);
                    // Here the rect comes from the holder's computeRect rather than from the
                    // annotation, and update is called before the page is redrawn.
                    annotHolder.rect = annotHolder.computeRect();
                    annotHolder.setAuthorAndDate(new Date());
                    annotHolder.update();
                    doc.updatePage(doc.selectedPage, false);
                    pdfDoc.endOperation();
                    doc.modified = true;
                }
                break;
            }
            case 3: {
                final MuPDFDoc doc = (MuPDFDoc) target;
                try {
                    // outlineIndex is reset before each walk, so a repeated run starts from the
                    // same state as the first.
                    doc.outlineIndex = 0;
                    final OutlineIterator outlineIterator = doc.document.outlineIterator();
                    // A null iterator skips the walk; run still calls the completion callback.
                    if (outlineIterator != null) {
                        doc.processOutline(outlineIterator, false, 0, (WrappedHolder) argument);
                    }
                } catch (Exception ex) {
                    // outline errors are ignored
                }
                break;
            }
            case 4: {
                ((PageItem) target).refresh();
                break;
            }
            case 5: {
                final PageItem page = (PageItem) target;
                final AnnotationHolder h = page.doc.getSelectedAnnotation();
                final PDFDocument document = (PDFDocument) page.doc.document;
                document.beginOperation("updateSelectedRedaction");
                // A selected annotation is required here, since h is used without a null check.
                // With no quads the redaction is a plain rectangle and argument must be an
                // android.graphics.Rect. Otherwise a null argument means the page's current
                // selected rects, and a non-null rect means the quads found inside that rect.
                if (h.quadCount == 0) {
                    final android.graphics.Rect r2 = (android.graphics.Rect) argument;
                    h.setRect(new Rect(r2.left, r2.top, r2.right, r2.bottom));
                } else if (argument == null) {
                    final Quad[] quadsQuads = PageItem.toQuads(page.selectedRects);
                    // An empty selection leaves the existing quads untouched.
                    if (quadsQuads.length > 0) {
                        h.setQuads(quadsQuads);
                    }
                } else {
                    final android.graphics.Rect rn = (android.graphics.Rect) argument;
                    final Rect r3 = new Rect(rn.left, rn.top, rn.right, rn.bottom);
                    final Quad[] quads2 = page.quadsForRect(r3);
                    // If the rect covers no quads, the redaction keeps its previous quads.
                    if (quads2 != null && quads2.length > 0) {
                        h.setQuads(quads2);
                    }
                }
                h.update();
                page.doc.updatePage(page.pageNumber, false);
                document.endOperation();
                break;
            }
            case 8: {
                final MuPDFWidget widget = (MuPDFWidget) target;
                // Fires the events of a full press and release in this fixed order, from pointer
                // entry through to blur.
                widget.pdfWidget.eventEnter();
                widget.pdfWidget.eventDown();
                widget.pdfWidget.eventFocus();
                widget.pdfWidget.eventUp();
                widget.pdfWidget.eventExit();
                widget.pdfWidget.eventBlur();
                break;
            }
            case 6: {
                final MuPDFWidget widget = (MuPDFWidget) target;
                final android.graphics.Rect r4 = (android.graphics.Rect) argument;
                // Converts the integer Android rect into a float fitz Rect before applying it.
                widget.pdfWidget.setRect(new Rect(r4.left, r4.top, r4.right, r4.bottom));
                widget.pdfWidget.update();
                break;
            }
            case 7: {
                final MuPDFWidget widget = (MuPDFWidget) target;
                // modified is set before the toggle, whatever its result.
                widget.doc.modified = true;
                final PDFDocument document2 = widget.doc.getPdfDocument();
                document2.beginOperation("toggle widget");
                // The toggle result goes to the waiter's timedOut field, and done is called only
                // after endOperation.
                final boolean result = widget.pdfWidget.toggle();
                document2.endOperation();
                ((Waiter) argument).timedOut = result;
                ((Waiter) argument).done();
                break;
            }
            default: {
                final Holder holder = (Holder) target;
                // holder.first carries an optional SignatureInfo. When present, the widget is
                // signed with its image, appearance flags, reason and location; when null, a plain
                // sign(signer) is used. In both paths holder.second is the widget and holder.third
                // the signer.
                final SignatureInfo info = (SignatureInfo) holder.first;
                boolean signed = false;
                if (info != null) {
                    final MuPDFWidget widget = (MuPDFWidget) holder.second;
                    final NUIPKCS7Signer signer = (NUIPKCS7Signer) holder.third;
                    widget.doc.prepareEdit();
                    // Without a PDF widget nothing is signed and signed stays false, but the
                    // waiter is still released below.
                    if (widget.pdfWidget != null) {
                        final Image image = MuPDFWidget.getSignatureImage(info);
                        final int appearanceType = MuPDFWidget.getAppearanceFlags(info);
                        final String reason = info.reason;
                        final String location = info.location;
                        signed = widget.pdfWidget.sign(signer, appearanceType, image, reason, location);
                    }
                    // signedTime and modified change only when sign returns true.
                    if (signed) {
                        widget.signedTime = System.currentTimeMillis();
                        widget.doc.modified = true;
                    }
                } else {
                    final MuPDFWidget widget = (MuPDFWidget) holder.second;
                    final NUIPKCS7Signer signer = (NUIPKCS7Signer) holder.third;
                    widget.doc.prepareEdit();
                    if (widget.pdfWidget != null) {
                        signed = widget.pdfWidget.sign(signer);
                    }
                    if (signed) {
                        widget.signedTime = System.currentTimeMillis();
                        widget.doc.modified = true;
                    }
                }
                ((Waiter) argument).timedOut = signed;
                ((Waiter) argument).done();
                break;
            }
        }
    }

    @java.lang.Override
    public final void run() {
        switch (opCode) {
            // Runs the page action, then falls through to the break shared with 6 and 7.
            case 8: {
                ((PageActionRunnable2) argument).run();
            }
            case 6: // fall through
            case 7: { // fall through
                break;
            }
            case 4: {
                ((DispatchRunnable) argument).run();
                break;
            }
            // argument must be a WrappedHolder whose wrapped object is a TaskCallback; its done is
            // called and control falls through to the break of case 0.
            case 3: {
                ((TaskCallback) ((WrappedHolder) argument).wrapped).done();
            }
            case 0: {
                break;
            }
            // Clears busy on the page that execute updated for the redaction.
            case 5: {
                ((PageItem) target).busy = false;
                break;
            }
        }
    }
}
