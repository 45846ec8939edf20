/*
 * Writes pages of a MuPDF-backed document through a DocumentWriter in "ocr" mode to path d. A
 * final comment then dismisses a progress dialog and reports a status code to a completion
 * listener. execute() does the writing and records the outcome in field a, and run() reads it, so
 * run must follow execute. On failure, the shared AtomicBoolean f decides whether the status is
 * reported as cancelled (2) or as an error (1). When a FileAccess is installed and treats d as a
 * secure path, output goes through a handle it opened, and the finally block closes that handle.
 */
package com.artifex.solib;

import com.artifex.mupdf.fitz.DocumentWriter;
import com.artifex.mupdf.fitz.Matrix;
import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.mupdf.fitz.Page;
import com.artifex.sonui.editor.TwoBarProgressDialog;

import app.media.SharedHolder;
import app.color.SaveAsCompleteListener;
import app.color.FileAccess;
import app.core.TaggedHolder;

import java.util.concurrent.atomic.AtomicBoolean;

public final class h0_2 extends PageTask {
    public final MuPDFDoc h;
    public final String b, c, d;
    public final TaggedHolder e;
    /**
     * When this flag is true at the moment of a failure, the failure is reported as 2 instead of
     * 1.
     */
    public final AtomicBoolean f;
    public final SaveAsCompleteListener g;
    // 0 on success, 1 on error, 2 when cancelled
    public int a = 0;

    public h0_2(MuPDFDoc h, String b, String c, String d, TaggedHolder e, AtomicBoolean f, SaveAsCompleteListener g) {
        this.h = h;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public final void execute() {
        FileAccess u = ClipboardUtil.fileAccess;
        // Holds the FileAccess write handle and stays null unless the secure-path branch runs. It
        // is declared outside the try so the finally block can close it.
        Object e = null;
        try {
            try {
                PDFDocument document = null;
                // If the cast fails, document stays null and the RuntimeException below is caught
                // by the outer catch, which sets a to 1 (or to 2 if f is set).
                try {
                    document = (PDFDocument) h.f;
                }
                catch (Exception ex) {
                }
                if (document == null) {
                    throw new RuntimeException("internal error - no PDFDocument");
                }
                // Example: b = "300" and c = "eng" give
                // "compression=flate,resolution=300,ocr-language=eng".
                String ocrSettings = "compression=flate,resolution=" + b + ",ocr-language=" + c;
                DocumentWriter writer = null;
                if (u != null) {
                    if (u.isSecurePath(d)) {
                        e = u.getFileHandleForWriting(d);
                        SharedHolder so = new SharedHolder(u, e);
                        writer = new DocumentWriter(so, "ocr", ocrSettings);
                    }
                }
                // Runs when there is no FileAccess or it rejects d. The writer then opens the path
                // directly.
                if (writer == null) {
                    writer = new DocumentWriter(d, "ocr", ocrSettings);
                }
                // The listener is attached before the page loop, so it is in place for the first
                // page written.
                writer.addOCRListener(new g0_2(this));
                for (int i = 0; i < h.a; i++) {
                    try {
                        Page ff = ((PageItem) h.g.get(i)).a;
                        com.artifex.mupdf.fitz.Device dev = writer.beginPage(ff.getBounds());
                        ff.run(dev, Matrix.Identity());
                        writer.endPage();
                    }
                    catch (Exception ex) {
                        // A failing page stops the loop, but break still falls through to
                        // writer.close() below.
                        a = (f.get() ? 2 : 1);
                        break;
                    }
                }
                writer.close();
            }
            catch (Exception ex) {
                a = (f.get() ? 2 : 1);
            }
        }
        finally {
            // Because this is in finally, the handle is closed whether writing succeeded or threw.
            if (u != null) {
                if (e != null) {
                    u.closeFile(e);
                }
            }
        }
    }

    @Override
    public final void run() {
        // e.tertiary must hold a TwoBarProgressDialog, or the cast throws.
        TwoBarProgressDialog progressDialog = (TwoBarProgressDialog)e.tertiary;
        progressDialog.dismiss();
        // Passes the status recorded by execute (0, 1 or 2) with 0 as the second argument.
        g.onComplete(a, 0);
    }
}
