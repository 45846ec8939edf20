/*
 * Recolours the selected annotation inside a named PDF operation. Kind 0 uses the label
 * setSelectionInkColor and other kinds setSelectionAnnotLineColor; apart from the label the steps
 * are the same. The packed ARGB int c supplies the colour through AnnotationHolder.a and the
 * opacity from its alpha byte. Afterwards page F is passed to c0 and d.e is set to true.
 */
package com.artifex.solib;

import android.graphics.Color;

import com.artifex.mupdf.fitz.PDFAnnotation;
import com.artifex.mupdf.fitz.PDFDocument;

public final class j0_2 extends PageTask {
    public final int a;
    public final MuPDFDoc d;
    public final AnnotationHolder b;
    public final int c;

    public j0_2(MuPDFDoc doc, AnnotationHolder selection, int color, int kind) {
        this.a = kind;
        this.d = doc;
        this.b = selection;
        this.c = color;
    }

    private final void b() {}

    private final void c() {}

    @Override
    public final void execute() {
        switch (a) {
            case 0: {
                String opName = "setSelectionInkColor";
                MuPDFDoc d = this.d;
                PDFDocument doc1 = (PDFDocument)d.f;
                // beginOperation and endOperation group the colour and opacity changes as one
                // named operation in the document.
                doc1.beginOperation(opName);
                PDFAnnotation a = b.b();
                a.setColor(AnnotationHolder.a(c));
                // Example: an alpha byte of 128 gives an opacity of 128 / 255 ≈ 0.502, and 255
                // gives 1.0.
                a.setOpacity(Color.alpha(c) / 255.0F);
                doc1.endOperation();
                d.c0(d.F, false);
                d.e = true;
                break;
            }
            default: {
                String opName = "setSelectionAnnotLineColor";
                MuPDFDoc d = this.d;
                PDFDocument doc1 = (PDFDocument)d.f;
                doc1.beginOperation(opName);
                PDFAnnotation a = b.b();
                a.setColor(AnnotationHolder.a(c));
                a.setOpacity(Color.alpha(c) / 255.0F);
                doc1.endOperation();
                d.c0(d.F, false);
                d.e = true;
            }
        }
    }

    @Override
    public final void run() {
    }
}
