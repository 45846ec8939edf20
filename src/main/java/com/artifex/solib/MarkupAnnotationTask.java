/*
 * Turns the document's current text selection into a markup annotation on one page. The type field
 * picks the markup: 0 highlight, 1 squiggly, 2 underline, and any other value strike-out. Each
 * branch wraps PageItem.addMarkup in a named operation and then refreshes the page. run clears the
 * selection for every type.
 */
package com.artifex.solib;

import com.artifex.mupdf.fitz.PDFDocument;

public final class MarkupAnnotationTask extends PageTask
{
    /**
     * Selects the markup kind; any value other than 0, 1 or 2 falls through to strike-out.
     */
    public final int type;
    public final MuPDFDoc doc;
    public final int pageIndex;

    public MarkupAnnotationTask(MuPDFDoc doc, int pageIndex, int type)
    {
        this.type = type;
        this.doc = doc;
        this.pageIndex = pageIndex;
    }

    @Override
    public void execute()
    {
        switch (type)
        {
            case 0:
            {
                PDFDocument pdf = null;
                try { pdf = (PDFDocument) doc.document; } catch (Exception ignored) {}
                // The selection is read from doc when execute runs, not captured when the task is
                // built.
                pdf.beginOperation("highlight");
                ((PageItem) doc.pages.get(pageIndex)).addMarkup(8, doc.selection);
                pdf.endOperation();
                // The refresh comes after endOperation, so it follows the completed markup edit.
                doc.refreshPage(pageIndex, false);
                break;
            }
            case 1:
            {
                PDFDocument pdf = null;
                try { pdf = (PDFDocument) doc.document; } catch (Exception ignored) {}
                // Apart from the operation name and the kind passed to addMarkup, this branch
                // repeats the highlight steps.
                pdf.beginOperation("squiggly");
                ((PageItem) doc.pages.get(pageIndex)).addMarkup(10, doc.selection);
                pdf.endOperation();
                doc.refreshPage(pageIndex, false);
                break;
            }
            case 2:
            {
                PDFDocument pdf = null;
                try { pdf = (PDFDocument) doc.document; } catch (Exception ignored) {}
                pdf.beginOperation("underline");
                ((PageItem) doc.pages.get(pageIndex)).addMarkup(9, doc.selection);
                pdf.endOperation();
                doc.refreshPage(pageIndex, false);
                break;
            }
            default:
            {
                PDFDocument pdf = null;
                try { pdf = (PDFDocument) doc.document; } catch (Exception ignored) {}
                pdf.beginOperation("strikeOut");
                ((PageItem) doc.pages.get(pageIndex)).addMarkup(11, doc.selection);
                pdf.endOperation();
                doc.refreshPage(pageIndex, false);
                break;
            }
        }
    }

    @Override
    public void run()
    {
        // Every branch does the same work, so the selection is cleared whatever the type.
        switch (type)
        {
            case 0:
            {
                doc.clearSelection();
                break;
            }
            case 1:
            {
                doc.clearSelection();
                break;
            }
            case 2:
            {
                doc.clearSelection();
                break;
            }
            default:
            {
                doc.clearSelection();
                break;
            }
        }
    }
}
