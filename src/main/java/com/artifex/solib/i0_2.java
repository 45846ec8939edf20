/*
 * Checks whether the document can undo (mode 0) or redo (any other mode). The answer goes into the
 * state object's d field, and then the state object's b() method is called. A document that is not
 * a PDFDocument yields false. run() does nothing.
 */
package com.artifex.solib;

import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.PDFDocument;

public final class i0_2 extends PageTask {
    public final int a;
    public final MuPDFDoc c;
    public final q1_2 b;

    public i0_2(MuPDFDoc doc, q1_2 state, int mode) {
        this.a = mode;
        this.c = doc;
        this.b = state;
    }

    private final void b() {}

    private final void c() {}

    @Override
    public final void execute() {
        switch (a) {
            case 0: {
                Document doc2 = c.f;
                if (doc2 instanceof PDFDocument) {
                    b.d = ((PDFDocument)doc2).canUndo();
                }
                else {
                    b.d = false;
                }
                // Called only after d is assigned, so b() sees the fresh answer.
                b.b();
                break;
            }
            default: {
                Document doc1 = c.f;
                if (doc1 instanceof PDFDocument) {
                    b.d = ((PDFDocument)doc1).canRedo();
                }
                else {
                    b.d = false;
                }
                b.b();
                break;
            }
        }
    }

    @Override
    public final void run() {
    }
}
