/*
 * Sets the border width of the selected annotation inside a named PDF operation. Kind 0 uses the
 * label setSelectionInkWidth and other kinds setSelectionAnnotLineThickness; the steps are the
 * same. Afterwards page F is passed to c0 and d.e is set to true. run() does nothing.
 */
package com.artifex.solib;

import com.artifex.mupdf.fitz.PDFAnnotation;
import com.artifex.mupdf.fitz.PDFDocument;

public final class k0_2 extends PageTask {
    public final int a;
    public final MuPDFDoc d;
    public final AnnotationHolder b;
    public final float c;

    public k0_2(MuPDFDoc doc, AnnotationHolder selection, float width, int kind) {
        this.a = kind;
        this.d = doc;
        this.b = selection;
        this.c = width;
    }

    private final void b() {}

    @Override
    public final void execute() {
        switch (a) {
            case 0: {
                String opName = "setSelectionInkWidth";
                MuPDFDoc d = this.d;
                PDFDocument d2 = (PDFDocument)d.f;
                d2.beginOperation(opName);
                PDFAnnotation a = b.b();
                // The width is passed through unchanged; for example, 2.5f sets a border of 2.5.
                a.setBorder(c);
                d2.endOperation();
                d.c0(d.F, false);
                d.e = true;
                break;
            }
            default: {
                String opName = "setSelectionAnnotLineThickness";
                MuPDFDoc d = this.d;
                PDFDocument doc1 = (PDFDocument)d.f;
                doc1.beginOperation(opName);
                PDFAnnotation a = b.b();
                a.setBorder(c);
                doc1.endOperation();
                d.c0(d.F, false);
                d.e = true;
            }
        }
    }

    @Override
    public void run() {
    }
}
