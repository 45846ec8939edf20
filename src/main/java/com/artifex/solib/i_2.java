package com.artifex.solib;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;

import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.mupdf.fitz.PDFPage;
import com.artifex.mupdf.fitz.Quad;
import com.artifex.sonui.editor.NUIDocView;
import com.artifex.sonui.editor.z2_2;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Runs one of four document jobs, chosen by kind a. Kind 0 is one step of a text search. Kind 1
 * applies redactions page by page. Kind 2 tears down the document and its page list. Any other
 * kind deletes the selected annotation. execute() changes document state, and run() then acts on
 * it. For a search, run() dismisses the search dialog and reports a hit, a miss or a stop. For
 * kind 2 it stops the worker thread, and for the default kind it clears the selection. The search
 * keeps its progress in MuPDFDoc fields, which both methods read.
 */
public final class i_2 extends PageTask {
    public final int a;
    public final MuPDFDoc b;

    public i_2(MuPDFDoc doc, int kind) {
        this.a = kind;
        this.b = doc;
    }

    private final void b() {}

    @Override
    public final void execute() {
        switch (a) {
            case 0: {
                // search page by page for the next match
                int cnt = 0;
                // Each pass examines page d.K. Every continue is preceded by MuPDFDoc.M(d), and
                // the next pass reads d.K again.
                while (true) {
                    MuPDFDoc d = b;
                    // When G is false the search is stopped. N is set, so run() only dismisses the
                    // dialog.
                    if (d.G) {
                        String query = d.H;
                        int searchCount = 0;
                        PageItem item = (PageItem)d.g.get(d.K);
                        String query2 = query;
                        item.d.P();
                        try {
                            // Per-page cache: the page is searched again only if the query
                            // differs, ignoring case, from the stored item.h. Otherwise the
                            // earlier quads in item.f are reused.
                            if (!query2.equalsIgnoreCase(item.h)) {
                                item.f = item.a.search(query2);
                            }
                            item.h = query2;
                            Quad[][] qa = item.f;
                            if (qa != null) {
                                searchCount = qa.length;
                            }
                        }
                        catch (Exception useCount) {
                            searchCount = 0;
                        }
                        if (searchCount != 0) {
                            if (d.M) {
                                if (d.I) {
                                    d.L = searchCount - 1;
                                }
                                else {
                                    d.L = 0;
                                }
                                d.M = false;
                            }
                            else {
                                // Otherwise L steps one place in the search direction. Example: 3
                                // matches, forward, L = 2 becomes 3, which is out of range.
                                boolean searchingBackwards = d.I;
                                if (searchingBackwards) {
                                    d.L--;
                                }
                                else {
                                    d.L++;
                                }
                                int matchIndex = d.L;
                                // When the index leaves the page, the task returns at the last
                                // page going forward or the first page going backward. O stays
                                // false there, so run() reports a miss. On any other page it calls
                                // M and loops again.
                                if (matchIndex < 0 || matchIndex >= searchCount) {
                                    if (!searchingBackwards && d.K == d.a - 1) {
                                        MuPDFDoc.M(d);
                                    }
                                    else if (searchingBackwards && d.K == 0) {
                                        MuPDFDoc.M(d);
                                    }
                                    else {
                                        MuPDFDoc.M(d);
                                        continue;
                                    }
                                    return;
                                }
                            }
                            // O tells run() that L is a valid match index on page K.
                            d.O = true;
                            return;
                        }
                        // cnt counts passes that found no match. When it reaches d.a, the task
                        // returns with neither N nor O set, so run() reports a miss.
                        cnt++;
                        MuPDFDoc d2 = b;
                        if (cnt != d2.a) {
                            MuPDFDoc.M(d2);
                            continue;
                        }
                    }
                    else {
                        d.N = true;
                    }
                    return;
                }
            }
            case 1: {
                int cnt = 0;
                MuPDFDoc d = b;
                Document doc1 = d.f;

                PDFDocument pdfDocument;
                try {
                    pdfDocument = (PDFDocument)doc1;
                }
                catch (Exception e) {
                    pdfDocument = null;
                }

                // Only pages whose pi.i() is positive are redacted.
                int len = d.g.size();
                for (int i = 0; i < len; i++) {
                    PageItem pi = (PageItem)d.g.get(i);
                    if (pi.i() > 0) {
                        cnt++;
                        PDFPage pdfPage;
                        // beginOperation is called only on the first page that qualifies, and
                        // endOperation below only when cnt > 0. This keeps the two calls paired,
                        // and no operation is opened when no page qualifies.
                        if (cnt == 1) {
                            pdfDocument.beginOperation("apply redactions");
                        }

                        pi = (PageItem)d.g.get(i);
                        pi.d.P();
                        try {
                            pdfPage = (PDFPage)pi.a;
                        }
                        catch (Exception e2) {
                            pdfPage = null;
                        }

                        if (pdfPage != null) {
                            pdfPage.applyRedactions();
                        }

                        // Each changed page is passed to c0 right after its redactions are
                        // applied.
                        d.c0(i, false);
                    }
                }

                // P is cleared even when no page qualified.
                d.P.clear();
                if (cnt > 0) {
                    pdfDocument.endOperation();
                    // d.e is set only when at least one page was redacted.
                    d.e = true;
                }
                break;
            }
            case 2: {
                MuPDFDoc d = b;
                if (d.f != null) {
                    PDFDocument pdfDocument;
                    try {
                        pdfDocument = (PDFDocument)d.f;
                    }
                    catch (Exception e) {
                        pdfDocument = null;
                    }

                    if (pdfDocument != null) {
                        // Before the document is destroyed, it gets b.x as its JavaScript event
                        // listener and JavaScript is disabled.
                        pdfDocument.setJsEventListener(b.x);
                        pdfDocument.disableJs();
                    }

                    b.f.destroy();
                    // f and g are set to null, so running this case again skips both blocks.
                    b.f = null;
                }

                if (d.g != null) {
                    int len = d.g.size();
                    for (int i = 0; i < len; i++) {
                        ((PageItem)d.g.get(i)).a();
                    }

                    b.g.clear();
                    b.g = null;
                }
                b.i = 0;
                b.j = 0;
                break;
            }
            default: {
                MuPDFDoc d = b;
                PageItem pi = (PageItem)d.g.get(d.F);
                // The count is read before the deletion, so the test at the end compares against
                // the state before this annotation was removed.
                int redactionCount = pi.i();
                pi = (PageItem)d.g.get(d.F);
                AnnotationHolder mu = pi.n(d.E);
                int type = mu.d;
                boolean isRedaction = type == 12;

                PDFDocument d2 = (PDFDocument)b.f;
                d2.beginOperation("selectionDelete");
                pi.d.P();
                PDFPage pdfPage;
                try {
                    pdfPage = (PDFPage)pi.a;
                }
                catch (Exception e) {
                    pdfPage = null;
                }

                if (pdfPage != null) {
                    // deleteAnnotation is skipped when the annotation's d is 1, but pi.d.e is set
                    // either way.
                    if (mu.d != 1) {
                        pdfPage.deleteAnnotation(mu.b());
                    }
                    pi.d.e = true;
                }
                d2.endOperation();
                d.c0(d.F, false);
                // Page F leaves list P only if its count was at most 1 and the deleted annotation
                // had type 12. For example, with a count of 2 the entry stays.
                if (redactionCount <= 1 && isRedaction) {
                    int z = d.F;
                    // Boxing to Integer makes contains and remove work by value; remove with a
                    // plain int would remove by index.
                    Integer in = new Integer(z);
                    ArrayList j = d.P;
                    if (j.contains(in)) {
                        j.remove(in);
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (a) {
            case 0: {
                MuPDFDoc d = b;
                // The search was stopped: the dialog is dismissed and searchInProgress is cleared,
                // with nothing reported.
                if (d.N) {
                    com.artifex.sonui.editor.f0_2 callback = d.J;
                    if (callback != null) {
                        NUIDocView view = (NUIDocView)callback.b;
                        Dialog progressDialog = view.searchProgressDialog;
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        view.searchInProgress = false;
                    }
                }
                else if (!d.O) {
                    com.artifex.sonui.editor.f0_2 callback = d.J;
                    if (callback != null) {
                        callback.b();
                    }
                }
                else {
                    // Match found: the index L is stored on the page as g. Then the quads of that
                    // match are turned into Rects through PageItem.x.
                    PageItem pi1 = (PageItem)d.g.get(d.K);
                    pi1.g = d.L;
                    pi1.A(pi1.e);
                    if (d.J != null) {
                        PageItem pi2 = (PageItem)d.g.get(d.K);
                        Rect[] r0 = null;
                        if (pi2.f != null) {
                            int count = pi2.f.length;
                            if (count > 0) {
                                int index = pi2.g;
                                if (index >= 0 && index < count) {
                                    ArrayList list = new ArrayList();
                                    Quad[] quads = pi2.f[pi2.g];

                                    for (Quad quad : quads) {
                                        Rect r = PageItem.x(quad.toRect());
                                        list.add(r);
                                    }
                                    r0 = (Rect[])list.toArray(new Rect[list.size()]);
                                }
                            }
                        }
                        Rect[] rects = r0;
                        // Only the first rectangle of the match is passed to onFoundText.
                        Rect r1 = rects[0];
                        RectF r2 = new RectF(r1.left, r1.top, r1.right, r1.bottom);
                        com.artifex.sonui.editor.f0_2 callback = d.J;
                        if (callback != null) {
                            int pi = d.K;
                            NUIDocView view = (NUIDocView)callback.b;
                            Dialog progressDialog = view.searchProgressDialog;
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            view.getDocView().onFoundText(pi, r2);
                            view.setCurrentPage(view, pi);
                            view.getDocView().waitForRest(new z2_2(callback, 0));
                        }
                    }
                }
                // G is cleared after all three search outcomes.
                d.G = false;
                break;
            }
            case 1: {
                break;
            }
            case 2: {
                MuPDFDoc d = b;
                Worker term = d.worker;
                // Stops the worker: clears its a flag, interrupts its thread, empties its queue
                // and drops the document's reference to it.
                if (term != null) {
                    term.a = false;
                    ((Thread)term.c).interrupt();
                    ((LinkedBlockingDeque)term.d).clear();
                    d.worker = null;
                }
                break;
            }
            default: {
                MuPDFDoc d = b;
                // For the default kind, the selection is cleared after the annotation has been
                // deleted in execute().
                d.clearSelection();
                break;
            }
        }
    }
}
