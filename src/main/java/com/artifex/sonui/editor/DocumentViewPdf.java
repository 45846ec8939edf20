/*
 * Adds PDF-specific editing on top of the shared document view: annotation styling and creation,
 * page labels, per-page keyword arrays, placement and text-markup modes, and feature checks. Most
 * methods get the NUIDocViewPdf from mDocView and cast its document to MuPDFDoc. They then either
 * read the currently selected annotation directly or submit a task to the document's taskQueue, so
 * the edit runs later rather than inside the call. Annotation creators record the page's
 * annotation count before submitting and hand it to a handler with the caller's callback;
 * getAnnotationIfLast shows how such a count picks out one newly added annotation. Page-keyword
 * methods instead edit the page dictionary at once, inside a begin/end operation pair.
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.artifex.mupdf.fitz.PDFAnnotation;
import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.mupdf.fitz.PDFObject;
import com.artifex.mupdf.fitz.PDFPage;
import com.artifex.solib.AddFreeTextTask;
import com.artifex.solib.AnnotationHolder;
import com.artifex.solib.DocOperation;
import com.artifex.solib.MuPDFDoc;
import com.artifex.solib.PageItem;
import com.artifex.solib.PageLabelTask;
import com.artifex.solib.AnnotationTask;
import com.artifex.solib.PageMaintenanceTask;
import com.artifex.solib.PolyLineAnnotationTask;
import com.artifex.solib.SOPoint;
import com.artifex.solib.ShapeAnnotationTask;
import com.artifex.solib.StampAnnotTask;

import java.util.Iterator;

public class DocumentViewPdf extends DocumentView
{
    /**
     * Public mirror of DocPdfView.PlacementMode; getPlacementMode and setPlacementMode translate
     * between the two value by value.
     */
    public enum PlacementMode {
        NONE,
        NOTE,
        TEXT,
        CALLOUT,
        CARET,
        STAMP,
        LINK,
        ATTACHMENT
    }

    /**
     * Text-markup modes reported by getTextMode and applied by setTextMode through the inherited
     * toggle methods.
     */
    public enum TextMode {
        NONE,
        HIGHLIGHT,
        SQUIGGLE,
        UNDERLINE,
        STRIKETHROUGH
    }

    /**
     * Integer line-ending style codes, numbered 0 through 9.
     */
    public static final int LINE_ENDING_NONE = 0;
    public static final int LINE_ENDING_SQUARE = 1;
    public static final int LINE_ENDING_CIRCLE = 2;
    public static final int LINE_ENDING_DIAMOND = 3;
    public static final int LINE_ENDING_OPEN_ARROW = 4;
    public static final int LINE_ENDING_CLOSED_ARROW = 5;
    public static final int LINE_ENDING_BUTT = 6;
    public static final int LINE_ENDING_R_OPEN_ARROW = 7;
    public static final int LINE_ENDING_R_CLOSED_ARROW = 8;
    public static final int LINE_ENDING_SLASH = 9;

    /**
     * Label styles are character codes, so PAGE_LABEL_DECIMAL is 'D' (68) and PAGE_LABEL_ROMAN_LC
     * is 'r' (114); NONE is 0, which matches no letter.
     */
    public static final int PAGE_LABEL_NONE         = 0;
    public static final int PAGE_LABEL_DECIMAL      = 'D';
    public static final int PAGE_LABEL_ROMAN_UC     = 'R';
    public static final int PAGE_LABEL_ROMAN_LC     = 'r';
    public static final int PAGE_LABEL_ALPHA_UC     = 'A';
    public static final int PAGE_LABEL_ALPHA_LC     = 'a';

    public DocumentViewPdf(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DocumentViewPdf(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DocumentViewPdf(Context context) {
        super(context);
    }

    /**
     * The cast assumes any attached mDocView is a NUIDocViewPdf; null means no view is attached
     * yet.
     */
    public final NUIDocViewPdf getDocViewPdf()
    {
        if (mDocView == null)
            return null;
        return (NUIDocViewPdf)mDocView;
    }

    /**
     * Passes a null listener to getPage and returns null if either the view or its document is
     * missing.
     */
    public final PageItem getPdfPage(int pageNum)
    {
        NUIDocViewPdf docViewPdf = getDocViewPdf();
        if (docViewPdf != null) {
            MuPDFDoc doc = (MuPDFDoc) docViewPdf.getDoc();
            if (doc != null)
                return (PageItem) doc.getPage(pageNum, null);
        }
        return null;
    }

    /**
     * Unlike getPdfPage, this checks the document's type with instanceof before casting, so a
     * non-MuPDF document yields null instead of a ClassCastException.
     */
    private MuPDFDoc getMupdfDoc()
    {
        if (getDocViewPdf() != null && getDocViewPdf().getDoc() != null && getDocViewPdf().getDoc() instanceof MuPDFDoc) {
            return (MuPDFDoc) getDocViewPdf().getDoc();
        }
        return null;
    }

    /**
     * Every DocPdfView mode without a matching branch here, and the case where no view is
     * attached, reports NONE.
     */
    public PlacementMode getPlacementMode()
    {
        PlacementMode out = PlacementMode.NONE ;
        if (getDocViewPdf() != null) {
            DocPdfView.PlacementMode pm = getDocViewPdf().getPlacementMode();
            if (pm == DocPdfView.PlacementMode.NOTE)
                out = PlacementMode.NOTE;
            if (pm == DocPdfView.PlacementMode.TEXT)
                out = PlacementMode.TEXT;
            if (pm == DocPdfView.PlacementMode.CALLOUT)
                out = PlacementMode.CALLOUT;
            if (pm == DocPdfView.PlacementMode.CARET)
                out = PlacementMode.CARET;
            if (pm == DocPdfView.PlacementMode.STAMP)
                out = PlacementMode.STAMP;
            if (pm == DocPdfView.PlacementMode.LINK)
                out = PlacementMode.LINK;
            if (pm == DocPdfView.PlacementMode.ATTACHMENT)
                out = PlacementMode.ATTACHMENT;
        }
        return out;
    }

    /**
     * A null pm or PlacementMode.NONE matches no branch and so sends
     * DocPdfView.PlacementMode.NONE, turning placement off.
     */
    public void setPlacementMode(PlacementMode pm)
    {
        if (getDocViewPdf() != null) {
            DocPdfView.PlacementMode out = DocPdfView.PlacementMode.NONE;
            if (pm == PlacementMode.NOTE)
                out = DocPdfView.PlacementMode.NOTE;
            if (pm == PlacementMode.TEXT)
                out = DocPdfView.PlacementMode.TEXT;
            if (pm == PlacementMode.CALLOUT)
                out = DocPdfView.PlacementMode.CALLOUT;
            if (pm == PlacementMode.CARET)
                out = DocPdfView.PlacementMode.CARET;
            if (pm == PlacementMode.STAMP)
                out = DocPdfView.PlacementMode.STAMP;
            if (pm == PlacementMode.LINK)
                out = DocPdfView.PlacementMode.LINK;
            if (pm == PlacementMode.ATTACHMENT)
                out = DocPdfView.PlacementMode.ATTACHMENT;
            getDocViewPdf().setPlacementMode(out);
        }
    }

    public void setPlacementModeOff()
    {
        if (getDocViewPdf() != null)
            getDocViewPdf().setPlacementMode(DocPdfView.PlacementMode.NONE);
    }

    /**
     * Checks run in a fixed order and the first mode found on wins, so HIGHLIGHT is reported even
     * if another mode were also on.
     */
    public TextMode getTextMode()
    {
        if (isTextHighlightModeOn()) {
            return TextMode.HIGHLIGHT;
        } else if (isTextSquigglyModeOn()) {
            return TextMode.SQUIGGLE;
        } else if (isTextUnderlineModeOn()) {
            return TextMode.UNDERLINE;
        } else if (isTextStrikeThroughModeOn()) {
            return TextMode.STRIKETHROUGH;
        }
        return TextMode.NONE;
    }

    /**
     * Each value calls the matching toggle rather than a setter; a null mode matches no branch and
     * changes nothing.
     */
    public void setTextMode(TextMode mode)
    {
        if (mode == TextMode.HIGHLIGHT) {
            toggleTextHighlightMode();
        } else if (mode == TextMode.SQUIGGLE) {
            toggleTextSquigglyMode();
        } else if (mode == TextMode.UNDERLINE) {
            toggleTextUnderlineMode();
        } else if (mode == TextMode.STRIKETHROUGH) {
            toggleTextStrikeThroughMode();
        } else if (mode == TextMode.NONE) {
            setTextModeOff();
        }
    }

    /**
     * Returns null when nothing is selected or the selected annotation has no line-ending styles.
     */
    public int[] getSelectedAnnotLineEndingStyles()
    {
        if (getDocViewPdf() != null) {
            MuPDFDoc doc = (MuPDFDoc)getDocViewPdf().getDoc();
            AnnotationHolder ah = doc.getSelectedAnnotation();
            if (ah != null) {
                PDFAnnotation a = ah.annotation;
                if (a != null && a.hasLineEndingStyles())
                    return a.getLineEndingStyles();
            }
        }
        return  null;
    }

    /**
     * The border width from MuPDF is a float, and the cast drops any fraction, so 2.7 becomes 2; 0
     * also means no selection.
     */
    public int getSelectedAnnotationLineWidth()
    {
        int out = 0;
        if (getDocViewPdf() != null) {
            MuPDFDoc doc = (MuPDFDoc)getDocViewPdf().getDoc();
            AnnotationHolder ah = doc.getSelectedAnnotation();
            if (ah != null) {
                PDFAnnotation a = ah.annotation;
                if (a != null)
                    out = (int) a.getBorder();
            }
        }
        return out;
    }

    /**
     * 0 is returned both when nothing is selected and when the selection's type is 0.
     */
    public int getSelectedAnnotationType()
    {
        int out = 0;
        if (getDocViewPdf() != null) {
            MuPDFDoc doc = (MuPDFDoc)getDocViewPdf().getDoc();
            AnnotationHolder ah = doc.getSelectedAnnotation();
            if (ah != null)
                out = ah.type;
        }
        return out;
    }

    /**
     * Opacity and colour components in 0..1 are scaled to 0..255 and truncated; e.g. opacity 0.5
     * with rgb (1, 0.5, 0) gives argb(127, 255, 127, 0).
     */
    public int getSelectedAnnotationStrokeColor() {
        int color = 0;
        if (getDocViewPdf() != null) {
            MuPDFDoc doc = (MuPDFDoc)getDocViewPdf().getDoc();
            AnnotationHolder ah = doc.getSelectedAnnotation();
            if (ah != null) {
                PDFAnnotation a = ah.annotation;
                if (a != null) {
                    float[] rgb = a.getColor();
                    // Fewer than three components (such as a grey or absent colour) falls through
                    // to 0, which is fully transparent black.
                    if (rgb != null && rgb.length >= 3) {
                        float alpha = a.getOpacity();
                        int argb = (int) (alpha * 255);
                        int r = (int) (rgb[0] * 255);
                        int g = (int) (rgb[1] * 255);
                        int b = (int) (rgb[2] * 255);
                        return Color.argb(argb, r, g, b);
                    }
                }
            }
        }
        return color;
    }

    /**
     * Uses the same conversion as the stroke colour, with the stroke's opacity as alpha, and
     * returns 0 when the annotation has no interior colour.
     */
    public int getSelectedAnnotationFillColor() {
        int color = 0;
        if (getDocViewPdf() != null) {

            MuPDFDoc doc = (MuPDFDoc)getDocViewPdf().getDoc();
            AnnotationHolder ah = doc.getSelectedAnnotation();
            if (ah != null) {
                PDFAnnotation a = ah.annotation;
                if (a != null && a.hasInteriorColor()) {
                    float[] rgb = a.getInteriorColor();
                    if (rgb != null && rgb.length >= 3) {
                        float alpha = a.getOpacity();
                        int argb = (int) (alpha * 255);
                        int r = (int) (rgb[0] * 255);
                        int g = (int) (rgb[1] * 255);
                        int b = (int) (rgb[2] * 255);
                        return Color.argb(argb, r, g, b);
                    }
                }
            }
        }
        return color;
    }

    /**
     * All style values travel in one queued AnnotationStyleTask, so they are applied together
     * after this call returns; nothing is queued when nothing is selected.
     */
    public void setSelectedAnnotStyleAttributes(int strokeColor, int fillColor, int opacity, float lineWidth, int lineStartEnding, int lineEndEnding) {
        if (getDocViewPdf() != null) {
            MuPDFDoc doc = (MuPDFDoc) getDocViewPdf().getDoc();
            AnnotationHolder ah = doc.getSelectedAnnotation();
            if (ah != null) {
                doc.taskQueue.submit(new AnnotationStyleTask(this, ah, strokeColor, fillColor, opacity, lineWidth, lineStartEnding, lineEndEnding));
            }
        }
    }

    /**
     * An annotation type of 1 is taken to mean a link here.
     */
    public boolean isSelectionLink() {
        boolean isLink = false;
        if (getDocViewPdf() != null) {
            MuPDFDoc doc = (MuPDFDoc)getDocViewPdf().getDoc();
            AnnotationHolder ah = doc.getSelectedAnnotation();
            if (ah != null && ah.type == 1)
                isLink = true;
        }
        return isLink;
    }

    /**
     * Delegates to the inner DocPdfView; does nothing if either view layer is missing.
     */
    public void saveNoteData()
    {
        if (mDocView != null) {
            DocPdfView v = (DocPdfView)mDocView.getDocView();
            if (v != null)
                v.saveNoteData();
        }
    }

    // Returns the page's last annotation when exactly one was added after 'index' was taken.
    public static AnnotationHolder getAnnotationIfLast(DocumentViewPdf docViewPdf, PageItem page, int index)
    {
        // index is the count taken before a create task ran; e.g. index 3 and a count now of 4
        // returns the annotation at 3, while any other count returns null.
        int numAnnots = page.getAnnotationCount();
        if (numAnnots == index+1)
            return page.getAnnotation(numAnnots-1);
        return null;
    }

    /**
     * Receives the created annotation, or null when no doc view is attached.
     */
    public interface OnAnnotationCreated {
        void onResult(AnnotationHolder ann);
    }

    /**
     * Screen points become SOPoints with a zero third coordinate; the current annotation count is
     * taken before submitting so the holder can later tell which annotation is new.
     */
    public void createPolyLineAnnotation(int pageNumber, Point[] p, float thickness, int strokeColor, int extraData, final OnAnnotationCreated callback) {
        if (getDocViewPdf() != null) {
            MuPDFDoc doc = (MuPDFDoc) getDocViewPdf().getDoc();
            PageItem page = (PageItem) doc.getPage(pageNumber, null);
            SOPoint[] soPoint = new SOPoint[p.length];
            for (int i = 0 ; i < p.length ;i++) {
                soPoint[i] = new SOPoint(p[i].x,p[i].y,0);
            }
            // Must be read before the task is queued, otherwise the count could already include
            // the new annotation.
            AnimatedStateHolder stateHolder = new AnimatedStateHolder(this, page, page.getAnnotationCount(), callback);
            doc.taskQueue.submit(new PolyLineAnnotationTask(doc, pageNumber, soPoint, thickness, strokeColor, extraData, stateHolder));
        } else if (callback != null) {
            // The callback is invoked with null here only when no doc view is attached.
            callback.onResult(null);
        }
    }

    /**
     * Same flow as the polyline creator, but the shape task also gets a fill colour and a trailing
     * shape argument of 2.
     */
    public void createPolygonAnnotation(int pageNumber, Point[] p, float thickness, int strokeColor, int fillColor, int extraData, final OnAnnotationCreated callback) {
        if (getDocViewPdf() != null) {
            MuPDFDoc doc = (MuPDFDoc) getDocViewPdf().getDoc();
            PageItem page = (PageItem) doc.getPage(pageNumber, null);
            SOPoint[] soPoint = new SOPoint[p.length];
            for (int i = 0 ; i < p.length ;i++) {
                soPoint[i] = new SOPoint(p[i].x,p[i].y,0);
            }
            doc.taskQueue.submit(new ShapeAnnotationTask(doc, pageNumber, soPoint, thickness, strokeColor, fillColor, extraData, new AnnotationCreateTask(this, page, page.getAnnotationCount(), callback), 2));
        } else if (callback != null)
            callback.onResult(null);
    }

    /**
     * The integer Rect is copied into a RectF for the task; the count for the new-annotation check
     * is taken first, as in the other creators.
     */
    public void createCircleAnnotation(int pageNumber, Rect r, float thickness, int strokeColor, int fillColor, int extraData, final OnAnnotationCreated callback) {
        if (getDocViewPdf() != null) {
            MuPDFDoc doc = (MuPDFDoc) getDocViewPdf().getDoc();
            PageItem page = (PageItem) doc.getPage(pageNumber, null);
            RectF rect = new RectF(r.left, r.top, r.right, r.bottom);
            AnnotationCreatedRunnable handler = new AnnotationCreatedRunnable(this, page, page.getAnnotationCount(), callback);
            doc.taskQueue.submit(new ShapeAnnotationTask(doc, pageNumber, rect, thickness, strokeColor, fillColor, extraData, handler, 1));
        } else if (callback != null)
            callback.onResult(null);
    }

    /**
     * Uses the same shape task as the circle, with a trailing argument of 0 and an
     * AnnotationCreatedTask as the handler.
     */
    public void createRectangleAnnotation(int pageNumber, Rect r, float thickness, int strokeColor, int fillColor, int extraData, final OnAnnotationCreated callback) {
        if (getDocViewPdf() != null) {
            MuPDFDoc doc = (MuPDFDoc) getDocViewPdf().getDoc();
            PageItem page = (PageItem) doc.getPage(pageNumber, null);
            RectF rect = new RectF(r.left, r.top, r.right, r.bottom);
            doc.taskQueue.submit(new ShapeAnnotationTask(doc, pageNumber, rect, thickness, strokeColor, fillColor, extraData, new AnnotationCreatedTask(this, page, page.getAnnotationCount(), callback), 0));
        } else if (callback != null)
            callback.onResult(null);
    }

    /**
     * index is passed straight to AddFreeTextTask and may be null; the font path is passed as
     * given.
     */
    public void createFreeTextAnnotation(int pageNumber, Rect r, float fontSize, int textColor, String fontName, String fontFilePath, Integer index, final OnAnnotationCreated callback) {
        if (getDocViewPdf() != null) {
            MuPDFDoc doc = (MuPDFDoc) getDocViewPdf().getDoc();
            PageItem page = (PageItem) doc.getPage(pageNumber, null);
            RectF rect = new RectF(r.left, r.top, r.right, r.bottom);
            doc.taskQueue.submit(new AddFreeTextTask(doc, pageNumber, rect, fontSize, textColor, fontName, fontFilePath, index, new AnnotationCreatedTask(this, page, page.getAnnotationCount(), callback)));
        } else if (callback != null)
            callback.onResult(null);
    }

    /**
     * Places a bitmap stamp with its top-left at point, shrinking it only when the stamp would
     * reach past the page bounds; unlike the other creators it takes no callback.
     */
    public void createStampAnnotation(int pageNumber, Point point, Bitmap myLogo)
    {
        if (getDocViewPdf() != null) {
            MuPDFDoc doc = (MuPDFDoc) getDocViewPdf().getDoc();
            PDFPage page = (PDFPage) ((PageItem) doc.getPage(pageNumber, null)).page;
            float width = myLogo.getWidth();
            float height = myLogo.getHeight();

            com.artifex.mupdf.fitz.Rect r = page.getBounds();
            float pageWidth = r.x1 - r.x0;
            float pageHeight = r.y1 - r.y0;

            // Each ratio is page extent over the far edge of the stamp; e.g. page 612x792, point
            // (100,100), logo 600x200 gives 612/700 = 0.874 and 792/300 = 2.64.
            float scaleWidth = pageWidth / (point.x + width);
            float scaleHeight = pageHeight / (point.y + height);
            // The smaller ratio decides; in the example 0.874 is kept.
            float scale = Math.min(scaleWidth, scaleHeight);
            float scaleBuffer = 0.9f;

            // shrink the stamp only when it does not fit on the page
            if (scale <= 1) {
                scale = scale * scaleBuffer;
                width = width * scale;
                height = height * scale;
            }

            RectF box = new RectF(point.x, point.y, width + point.x, height + point.y);
            doc.taskQueue.submit(new StampAnnotTask(doc, pageNumber, myLogo, box, 1));
        }
    }

    /**
     * Reads the page dictionary entry named docKeyWord and returns each array element as a string;
     * null for a missing page, empty key or absent entry.
     */
    public String[] getPageKeywords(int pageNum, String docKeyWord)
    {
        PageItem mPdfPage = getPdfPage(pageNum);
        if (mPdfPage == null)
            return null;
        if (docKeyWord == null || docKeyWord.isEmpty())
            return null;
        PDFDocument doc = (PDFDocument)mPdfPage.doc.document;
        PDFObject pageObj = doc.findPage(mPdfPage.pageNumber);
        if (pageObj == null)
            return null;
        PDFObject obj = pageObj.get(docKeyWord);
        if (obj == null || obj.isNull())
            return null;
        // The array is sized from the object's size and filled in iteration order, one string per
        // element.
        int size = obj.size();
        String[] result = new String[size];
        int index = 0;
        Iterator<PDFObject> itr = obj.iterator();
        while (itr.hasNext()) {
            PDFObject entry = itr.next();
            result[index] = entry.asString();
            index++;
        }
        return result;
    }

    /**
     * Replaces any existing entry under docKeyWord with a new array of the given strings; an empty
     * keyword list is refused rather than writing an empty array.
     */
    public boolean setPageKeywords(int pageNum, String docKeyWord, String[] keywords)
    {
        PageItem mPdfPage = getPdfPage(pageNum);
        if (mPdfPage == null)
            return false;
        if (docKeyWord == null || docKeyWord.isEmpty() || keywords == null || keywords.length == 0)
            return false ;
        PDFDocument doc = (PDFDocument)mPdfPage.doc.document;
        PDFObject pageObj = doc.findPage(mPdfPage.pageNumber);
        if (pageObj == null)
            return false;
        boolean result = false;
        // The begin/end pair groups the edit as one named document operation; endOperation runs
        // even when put throws, because the catch swallows the exception.
        doc.beginOperation("setPageKeywords");
        try{
            PDFObject newArr = doc.newArray();
            for (int i=0; i<keywords.length; i++ ) {
                newArr.push(keywords[i]);
            }
            pageObj.put(docKeyWord, newArr);
            result = true;
        } catch (Exception e) {
            // a failed update is reported through the return value
        }
        doc.endOperation();
        // The wrapper's modified flag is only raised when MuPDF reports unsaved changes, so a
        // no-op write leaves it as it was.
        if (doc.hasUnsavedChanges())
            mPdfPage.doc.modified = true;
        return result;
    }

    /**
     * Removes the entry from the page dictionary in the same operation pattern as setPageKeywords;
     * true means delete ran without throwing, even if the key was absent.
     */
    public boolean deletePageKeywords(int pageNum, String docKeyWord)
    {
        PageItem mPdfPage = getPdfPage(pageNum);
        if (mPdfPage == null)
            return false;
        if (docKeyWord == null || docKeyWord.isEmpty())
            return false ;
        PDFDocument doc = (PDFDocument)mPdfPage.doc.document;
        PDFObject pageObj = doc.findPage(mPdfPage.pageNumber);
        if (pageObj == null)
            return false;
        boolean result = false;
        doc.beginOperation("deletePageKeywords");
        try{
            pageObj.delete(docKeyWord);
            result = true;
        } catch (Exception e) {
            // a failed delete is reported through the return value
        }
        doc.endOperation();
        if (doc.hasUnsavedChanges())
            mPdfPage.doc.modified = true;
        return result;
    }

    /**
     * Wraps the listener in a VerifierTask so it runs in turn on the document's task queue; it is
     * silently dropped when there is no listener, view or document.
     */
    public void scheduleWorkerTask(Runnable scheduleListener) {
        if (scheduleListener != null && getDocViewPdf() != null) {
            MuPDFDoc doc = (MuPDFDoc) getDocViewPdf().getDoc();
            if (doc != null) {
                doc.taskQueue.submit(new VerifierTask(scheduleListener, 1));
            }
        }
    }

    /**
     * Stored on the document itself, so it affects later highlights on that document; null is
     * accepted because the parameter is an Integer.
     */
    public void setTextHighlightColor(Integer color)
    {
        if (getDocViewPdf() != null) {
            MuPDFDoc doc = (MuPDFDoc) getDocViewPdf().getDoc();
            doc.textHighlightColor = color;
        }
    }

    /**
     * Needs both a MuPDF document and an attached view; the task is told to refresh page numbers
     * through a PageNumberUpdater bound to this view.
     */
    @Override
    public void deletePageLabels(int pageno)
    {
        MuPDFDoc mupdfDoc = getMupdfDoc();
        if (mupdfDoc != null && mDocView != null) {
            mupdfDoc.taskQueue.submit(new AnnotationTask(mupdfDoc, pageno, new PageNumberUpdater(this, 1), 2));
        }
    }

    /**
     * type is one of the PAGE_LABEL_ codes above; label and start are passed unchanged to the
     * queued PageLabelTask.
     */
    @Override
    public void setPageLabels(int pageno, int type, String label, int start)
    {
        MuPDFDoc mupdfDoc = getMupdfDoc();
        if (mupdfDoc != null && mDocView != null) {
            mupdfDoc.taskQueue.submit(new PageLabelTask(mupdfDoc, pageno, type, label, start, new PageNumberUpdater(this, 0)));
        }
    }

    /**
     * Queued rather than applied at once; a null holder or a non-MuPDF document does nothing.
     */
    public void setTextAnnotationContents(AnnotationHolder holder, String contents) {
        if (holder != null) {
            MuPDFDoc mupdfDoc = getMupdfDoc();
            if (mupdfDoc != null) {
                mupdfDoc.taskQueue.submit(new WidgetTextLayoutTask(this, holder, contents, 2));
            }
        }
    }

    /**
     * Font changes reuse StampAnnotTask through its holder-based constructor.
     */
    public void setTextAnnotationFont(AnnotationHolder holder, String fontName, int fontSize) {
        if (holder != null) {
            MuPDFDoc mupdfDoc = getMupdfDoc();
            if (mupdfDoc != null) {
                mupdfDoc.taskQueue.submit(new StampAnnotTask(this, holder, fontName, fontSize));
            }
        }
    }

    /**
     * Fill and stroke share AnnotationColorTask and differ only in the trailing argument, 1 here
     * and 0 below.
     */
    public void setAnnotationFillColor(AnnotationHolder annotationHolder, int fillColor) {
        if (annotationHolder != null) {
            MuPDFDoc mupdfDoc = getMupdfDoc();
            if (mupdfDoc != null) {
                mupdfDoc.taskQueue.submit(new AnnotationColorTask(this, annotationHolder, fillColor, 1));
            }
        }
    }

    /**
     * Same as setAnnotationFillColor but with the trailing argument 0.
     */
    public void setAnnotationStrokeColor(AnnotationHolder annotationHolder, int strokeColor) {
        if (annotationHolder != null) {
            MuPDFDoc mupdfDoc = getMupdfDoc();
            if (mupdfDoc != null) {
                mupdfDoc.taskQueue.submit(new AnnotationColorTask(this, annotationHolder, strokeColor, 0));
            }
        }
    }

    /**
     * Rejects null holder or bounds up front; the move is applied later by the queued task.
     */
    public void setAnnotationRect(AnnotationHolder annotationHolder, Rect bounds) {
        if (getDocViewPdf() != null && annotationHolder != null && bounds != null) {
            MuPDFDoc mupdfDoc = (MuPDFDoc) getDocViewPdf().getDoc();
            if (mupdfDoc != null) {
                mupdfDoc.taskQueue.submit(new WidgetTextLayoutTask(this, bounds, annotationHolder, 1));
            }
        }
    }

    /**
     * Searches the page for an annotation at the document-relative point, passing -1 as the first
     * argument; a negative result means none was found and null is returned.
     */
    public AnnotationHolder getAnnotationAt(int pageNumber, Point docRelXY)
    {
        if (getDocViewPdf() != null) {
            MuPDFDoc doc = (MuPDFDoc) getDocViewPdf().getDoc();
            PageItem page = (PageItem) doc.getPage(pageNumber, null);
            int i = page.findAnnotationAt(-1,docRelXY);
            if (i>=0)
                return page.getAnnotation(i);
        }
        return null;
    }

    /**
     * Forwards to the PDF doc view; nothing happens without one.
     */
    public void updateSelectedLinkDestination()
    {
        if (getDocViewPdf() != null)
            getDocViewPdf().updateSelectedLinkDestination();
    }

    /**
     * The finished operation gets the page's structured text once the queued task has loaded it.
     */
    public void getStructuredText(int pageno, DocOperation finished) {
        if (getDocViewPdf() != null) {
            MuPDFDoc doc = (MuPDFDoc) getDocViewPdf().getDoc();
            if (doc != null) {
                PageItem pageItem = (PageItem) doc.getPage(pageno, null);
                if (pageItem != null) {
                    // finished is set before submission so it is already in place whenever the
                    // queue runs the task; a missing view, document or page means finished is
                    // never called.
                    PageMaintenanceTask task = new PageMaintenanceTask(pageItem, 2);
                    task.finished = finished;
                    pageItem.doc.taskQueue.submit(task);
                }
            }
        }
    }

    /**
     * Each feature check reads a flag from the config settings, shows the not-allowed message when
     * it is off, and returns it; this one and the link and stamp checks default to enabled.
     */
    public boolean checkAttachmentAnnotationFeature()
    {
        boolean enabled = mDocCfgOpts.settings.getBoolean("AttatchmentAnnotationEnabledKey", true);
        if (!enabled)
            showNotAllowedMessage();
        return enabled;
    }

    public boolean checkLinkAnnotationFeature()
    {
        boolean enabled = mDocCfgOpts.settings.getBoolean("LinkAnnotationEnabledKey", true);
        if (!enabled)
            showNotAllowedMessage();
        return enabled;
    }

    public boolean checkStampAnnotationFeature()
    {
        boolean enabled = mDocCfgOpts.settings.getBoolean("StampAnnotationEnabledKey", true);
        if (!enabled)
            showNotAllowedMessage();
        return enabled;
    }

    /**
     * Redaction availability comes from the config object's own method rather than a settings key.
     */
    public boolean checkRedactionsFeature()
    {
        boolean enabled = mDocCfgOpts.isRedactionsEnabled();
        if (!enabled)
            showNotAllowedMessage();
        return enabled;
    }

    /**
     * Unlike the other checks, secure redactions default to disabled when the key is absent.
     */
    public boolean checkSecureRedactionsFeature()
    {
        boolean enabled = mDocCfgOpts.settings.getBoolean("SecureRedactionsEnabledKey", false);
        if (!enabled)
            showNotAllowedMessage();
        return enabled;
    }
}
