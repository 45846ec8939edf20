/*
 * Runs housekeeping jobs for one PageItem, where execute works against the native page and
 * document and run applies results or drops references afterwards. For kind 2, finished must be
 * set before run, since run calls it with the page's structured text.
 */
package com.artifex.solib;

import android.util.Log;

import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.mupdf.fitz.Quad;
import com.artifex.mupdf.fitz.StructuredText;

/**
 * kind 0 tears the page down, 1 writes the selection into the current markup annotation, and 2
 * loads structured text, which run hands to finished. kind 3 only refreshes the page in run.
 */
public final class PageMaintenanceTask extends PageTask {
    public final PageItem page;
    public final int kind;
    public DocOperation finished;

    public PageMaintenanceTask(final PageItem page, final int kind) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public void execute() {
        switch (this.kind) {
            case 0: {
                try {
                    // One try covers all three steps, so an exception stops the remaining ones and
                    // is only logged.
                    if (this.page.listeners != null) {
                        this.page.listeners.clear();
                    }
                    if (this.page.page != null) {
                        this.page.page.destroy();
                    }
                    if (this.page.displayList != null) {
                        this.page.displayList.destroy();
                    }
                } catch (Exception e) {
                    Log.e("MuPDFPage", "Bad Thing happened destroying a MuPDFPage");
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                AnnotationHolder annotationHolder = this.page.doc.getSelectedAnnotation();
                PDFDocument pdfDoc = (PDFDocument) this.page.doc.document;
                pdfDoc.beginOperation("updateSelectedTextMarkup");
                // The current selection is converted to quads for the selected annotation.
                Quad[] allInkList = PageItem.toQuads(this.page.selection);
                // An empty selection leaves the annotation's quads as they were, but update and
                // the page refresh still run.
                if (allInkList.length > 0) {
                    annotationHolder.setQuads(allInkList);
                }
                annotationHolder.update();
                // Unlike AnnotationTask, the page is refreshed before endOperation closes the
                // operation.
                this.page.doc.updatePage(this.page.pageNumber, false);
                pdfDoc.endOperation();
                break;
            }
            case 2:
                this.page.loadStructuredText();
                break;
        }
    }

    @Override
    public void run() {
        switch (this.kind) {
            // Falls through into case 1, whose break ends the switch; clearing these fields drops
            // the references whose native objects execute destroyed.
            case 0: {
                this.page.doc = null;
                this.page.page = null;
                this.page.displayList = null;
                this.page.pageCache = null;
            }
            case 1: {
                break;
            }
            case 2: {
                StructuredText structuredText = this.page.structuredText;
                // Hands over whatever loadStructuredText stored in execute.
                this.finished.done(structuredText);
                break;
            }
            case 3: {
                // kind 3 has no execute work, only this refresh.
                this.page.refresh();
                break;
            }
        }
    }
}
