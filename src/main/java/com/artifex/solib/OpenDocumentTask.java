/*
 * Opens a document from a path in execute and reports the outcome in run. execute stores the
 * opened document and path on doc. Unless a password is needed, it also records the page count.
 * When the config allows JavaScript and the document is a PDF, it enables JavaScript with the
 * document's event listener. run reports code 4 if nothing opened, 4096 if a password is needed,
 * or calls doc.onOpened otherwise.
 */
package com.artifex.solib;

import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.sonui.editor.DocViewHelper;

public final class OpenDocumentTask extends PageTask
{
    /**
     * Set by execute and read by run to choose which outcome to report.
     */
    public boolean opened;
    public boolean needsPassword;
    public final OpenDocumentHost parent;
    public final String path;
    public final MuPDFDoc doc;
    public final DocViewHelper onResult;

    public OpenDocumentTask(OpenDocumentHost parent, String path, MuPDFDoc doc, DocViewHelper onResult)
    {
        this.parent = parent;
        this.path = path;
        this.doc = doc;
        this.onResult = onResult;
        this.opened = false;
        this.needsPassword = false;
    }

    @Override
    public void execute()
    {
        final Document d = MuPDFDoc.openDocument(path);
        if (d != null)
        {
            opened = true;
            doc.document = d;
            doc.openedPath = path;
            // A locked document is still kept on doc, but its pages are not counted; run then
            // reports the password error.
            if (d.needsPassword())
                needsPassword = true;
            else
            {
                doc.pageCount = doc.document.countPages();
                if (doc.config.isJsEnabled())
                {
                    PDFDocument pdf = null;
                    // A non-PDF document fails the cast and leaves pdf null, so JavaScript setup
                    // is skipped.
                    try { pdf = (PDFDocument) doc.document; } catch (Exception ignored) {}
                    if (pdf != null)
                    {
                        pdf.enableJs();
                        pdf.setJsEventListener(doc.jsEventListener);
                    }
                }
            }
        }
    }

    @Override
    public void run()
    {
        if (!opened)
            onResult.onError(4, 0);
        else if (needsPassword)
            onResult.onError(4096, 0);
        else
            doc.onOpened();
    }
}
