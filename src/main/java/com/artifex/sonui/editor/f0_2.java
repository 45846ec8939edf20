/*
 * Routes callbacks from several owners through one class. The owner object and a mode code are
 * fixed at construction, and the mode picks the branch in the save-completion, filename and
 * render-progress callbacks. The three drag callbacks work as a sequence on a DocPdfView.
 * onStartDrag records the start points, rectangles and flags in the view's fields. onDrag offsets
 * from those recorded values on each move. onEndDrag turns the final screen rectangle into page
 * coordinates, queues an edit task on the document worker and resets the flags. Render progress
 * either ends a render pass on a layer view or, in slide-show use, starts the page transition
 * named by the incoming page.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R;
import com.artifex.solib.MuPDFDoc;
import com.artifex.solib.MuPDFWidget;
import com.artifex.solib.SODoc;
import com.artifex.solib.SODocSaveListener;
import com.artifex.solib.SOPage;
import com.artifex.solib.SORenderListener;
import com.artifex.solib.AnnotationHolder;
import com.artifex.solib.DocAlertResult;
import com.artifex.solib.AlertHandler;
import com.artifex.solib.o1_2;
import com.artifex.solib.r0_2;
import com.artifex.solib.PageItem;
import com.artifex.solib.x_2;
import com.artifex.solib.y_2;

import app.animation2.ClipAnimation;
import app.animation2.RandomClipAnimation;
import app.animation2.ShapeClipAnimation;
import animator.PushAnimatorListener;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One callback object serving many roles: each interface method casts b to the owner type its mode
 * expects (DocPdfView for drags, SlideShowView or LayoutDispatchListener for render progress, SaveAsRunnable, DeferredActionRunnable or a4_2 for
 * saves), so the mode passed at construction must match the owner or the cast throws
 * ClassCastException.
 */
public final class f0_2 implements DragHandleListener, SODocSaveListener, SOSaveAsComplete, SOCustomSaveComplete, SORenderListener, AlertHandler, ColorChangedListener {
    /**
     * Owner object passed at construction. Every callback casts it to the type its own branch
     * expects.
     */
    public final Object b;
    /**
     * Mode code. onFilenameSelected, progress and both two-way save onComplete methods switch on
     * it. The drag, alert, color and three-argument onComplete callbacks ignore it.
     */
    public final int a;

    /**
     * The mode must match the owner's type, because later casts depend on that pairing and nothing
     * checks it here.
     */
    public f0_2(Object owner, int mode) {
        this.a = mode;
        this.b = owner;
    }

    /**
     * Needs b to be a DocMuPdfPageView whose context is an Activity. The dialog's choice comes
     * back as the DocAlertResult that Utilities.showPDFAlert returns.
     */
    @Override
    public DocAlertResult handleAlert(String title, String message, int button1Flags, int button2Flags, boolean useCheckbox, String checkboxMessage, boolean checkboxValue) {
        DocMuPdfPageView pageView = (DocMuPdfPageView) b;

        // use the same alert dialog for mupdf as we use for the editor.
        Activity activity = (Activity) pageView.getContext();
        return Utilities.showPDFAlert(activity, title, message, button1Flags, button2Flags, useCheckbox, checkboxMessage, checkboxValue);
    }

    /**
     * Needs b to be an NUIDocView. Each button gets a separate z2_2 that wraps this object, so the
     * button handlers can reach the same owner.
     */
    public void b() {
        NUIDocView docView = (NUIDocView) b;
        // searchInProgress is cleared and searchProgressDialog, if present, dismissed before the
        // prompt is shown. The two z2_2 codes tell the continue and stop buttons apart.
        docView.searchInProgress = false;
        if (docView.searchProgressDialog != null) {
            docView.searchProgressDialog.dismiss();
        }
        Utilities.yesNoMessage(
                (Activity) docView.getContext(),
                docView.getResources().getString(R.string.sodk_editor_no_more_found),
                docView.getResources().getString(R.string.sodk_editor_keep_searching),
                docView.getResources().getString(R.string.sodk_editor_str_continue),
                docView.getResources().getString(R.string.sodk_editor_stop),
                new z2_2(this, 1),
                new z2_2(this, 2));
    }

    /**
     * Needs b to be an NUIDocViewPpt whose document is an SODoc. The color string goes to
     * setSelectionFillColor unchanged.
     */
    @Override
    public void onColorChanged(String color) {
        ((SODoc) ((NUIDocViewPpt) b).getDoc()).setSelectionFillColor(color);
    }

    /**
     * Needs b to be an EditorActionRunnable. A result of 0 counts as success. Any other value
     * leaves the document marked as changed.
     */
    @Override
    public void onComplete(int result, String outputPath, boolean finishAfter) {
        EditorActionRunnable editorAction = (EditorActionRunnable) b;
        // Changes are cleared only on success; prefinish runs only when finishAfter is true.
        if (result == 0) {
            editorAction.docView.mFileState.setHasChanges(false);
        }
        if (finishAfter) {
            editorAction.docView.prefinish();
        }
    }

    /**
     * Called on every move of a handle. Both branches offset from positions saved in onStartDrag
     * rather than from the previous move, so moves never pile up. P0 moves the whole box. For
     * example, Y0 (100,200), handle now at (130,190) and Z0 (50,60,150,160) give dx 30 and dy -10,
     * so the new corners are (80,50) and (180,150).
     */
    @Override
    public void onDrag(DragHandle dragHandle) {
        DocPdfView self = (DocPdfView) this.b;
        if (dragHandle == self.P0) {
            Point q = new Point(dragHandle.getPosition());
            int dx = q.x - self.Y0.x;
            int dy = q.y - self.Y0.y;
            Point topLeft = new Point(self.Z0.left + dx, self.Z0.top + dy);
            Point bottomRight = new Point(self.Z0.right + dx, self.Z0.bottom + dy);
            DocPdfView.j(self, topLeft, bottomRight, true);
            self.s(topLeft, bottomRight);
        } else {
            // Any other handle moves only the free corner U0 from its start W0 by the handle's
            // travel since V0. T0 stays where it is, so the box stretches between T0 and the moved
            // U0.
            Point q = new Point(dragHandle.getPosition());
            int dx = q.x - self.V0.x;
            int dy = q.y - self.V0.y;
            self.U0.x = self.W0.x + dx;
            self.U0.y = self.W0.y + dy;
            DocPdfView.j(self, self.T0, self.U0, false);
            self.s(self.T0, self.U0);
        }

        // When k1 is false, the three handles are put back on the page-space corners of S0. P0
        // goes to the bottom middle, so S0 left 40 and right 100 place it at x 70 before the page
        // conversion.
        if (!self.k1) {
            Point topLeft = self.R0.screenToPage(new Point(self.S0.left, self.S0.top));
            Point bottomRight = self.R0.screenToPage(new Point(self.S0.right, self.S0.bottom));
            Point bottomMiddle = self.R0.screenToPage(new Point((self.S0.right + self.S0.left) / 2, self.S0.bottom));
            self.positionHandle(self.N0, self.R0, topLeft.x, topLeft.y);
            self.positionHandle(self.O0, self.R0, bottomRight.x, bottomRight.y);
            self.positionHandle(self.P0, self.R0, bottomMiddle.x, bottomMiddle.y);
        }

        MuPDFDoc muPDFDoc = (MuPDFDoc) self.getDoc();
        self.R0.screenToPage(self.S0);
        // When k1 is set, Q0 is hidden while dragging and the page view and handle are passed to
        // w() instead.
        if (self.k1) {
            self.Q0.setVisibility(View.INVISIBLE);
            self.w(self.R0, dragHandle);
        }
    }

    /**
     * Commits a finished drag. The edit applied depends on what is selected, checked in this
     * order: a widget (d1), an annotation on e1 (f1), then the page under R0. Every path ends by
     * clearing j1, k1 and X0, so the next onStartDrag starts fresh.
     */
    @Override
    public void onEndDrag(DragHandle dragHandle) {
        DocPdfView self = (DocPdfView) this.b;
        MuPDFDoc doc = (MuPDFDoc) self.getDoc();
        int pdfViewFlag = DocPdfView.v1;
        self.m();
        // rect is the final box S0 converted into R0's page coordinates. Each branch below uses
        // this page-space rectangle.
        Rect rect = self.R0.screenToPage(self.S0);

        // edit widget
        MuPDFWidget widget = self.d1;
        // Widget branch. The new bounds are stored on the widget and queued as a y_2 task of kind
        // 6, and then c0 is called for the page.
        if (widget != null) {
            widget.k = rect;
            widget.doc.worker.add(new y_2(6, widget, rect));
            doc.c0(self.R0.getPageNumber(), false);
        } else if (self.f1 != null) {
            // Annotation branch. Index g1 selects from the page's annotation list. An index past
            // the end skips the bounds task, but c0 still runs.
            PageItem annotationPage = (PageItem) self.e1.mPage;
            int annotationIndex = self.g1;
            CopyOnWriteArrayList annotations = annotationPage.l;
            if (annotationIndex < annotations.size()) {
                com.artifex.mupdf.fitz.Rect newBounds = new com.artifex.mupdf.fitz.Rect(rect.left, rect.top, rect.right, rect.bottom);
                AnnotationHolder annotation = (AnnotationHolder) annotations.get(annotationIndex);
                annotationPage.d.worker.add(new x_2(annotationPage, annotation, newBounds, 2));
            }

            doc.c0(self.R0.getPageNumber(), false);
        } else {
            // R0 is cleared at the end of this branch, so R0 must be set again by the next
            // onStartDrag before onDrag uses it.
            PageItem page = (PageItem) self.R0.getPage();
            // j1 comes from doc.b0(12) and k1 from a0() or Z(), both taken at drag start. With
            // both set, B gets null. With only j1, B gets the new rect. With only k1, an r0_2 task
            // is queued only when page.d.Z() holds.
            if (self.k1) {
                if (self.j1) {
                    page.B(null);
                } else if (page.d.Z()) {
                    page.d.worker.add(new r0_2(page, 1));
                }
            } else if (self.j1) {
                page.B(rect);
            } else if (doc.getSelectedAnnotation() != null) {
                AnnotationHolder annotation = doc.getSelectedAnnotation();
                com.artifex.mupdf.fitz.Rect oldBounds = annotation.rect;
                int annotationType = annotation.type;
                if (annotationType == 3) { // line
                    com.artifex.mupdf.fitz.Point[] line = annotation.b().getLine();
                    if (line == null || line.length < 2) {
                        Log.e("DocPdfView", "LineAnnotation have invalidate point. be ignored movement.");
                    } else if (dragHandle == self.P0) { // drag the whole line
                        // origin is Z0's top-left, the box at drag start, in page coordinates.
                        // Taking it from rect gives the page-space move. For example, origin
                        // (100,100) and rect top-left (120,90) shift both ends by (20,-10).
                        Point origin = self.R0.screenToPage(self.eventToScreen(self.Z0.left, self.Z0.top)); // in page
                        int dx = rect.left - origin.x; // the moved vector in page
                        int dy = rect.top - origin.y;
                        com.artifex.mupdf.fitz.Point pointA = line[0];
                        pointA.x += dx;
                        pointA.y += dy;
                        com.artifex.mupdf.fitz.Point pointB = line[1];
                        pointB.x += dx;
                        pointB.y += dy;
                        x_2 task = new x_2(doc, pointA, pointB, 1);
                        doc.worker.add(task);
                    } else { // drag a line end
                        // O0 moves the right/bottom corner of the line's bounding box. Any other
                        // handle moves the left/top corner.
                        boolean reverseFlag = dragHandle == self.O0;
                        int descending;
                        // descending is 1 when the end with the smaller x has the larger y,
                        // whichever order the ends are stored in. It decides which diagonal of the
                        // new box becomes the line.
                        if (line[0].x < line[1].x && line[0].y > line[1].y) {
                            descending = 1;
                        } else {
                            descending = line[1].x < line[0].x && line[1].y > line[0].y ? 1 : 0;
                        }

                        // end is the moved corner U0 in page coordinates. It replaces one corner
                        // of the sorted box, and the second sort keeps left at most right and top
                        // at most bottom.
                        Point end = self.R0.screenToPage(self.eventToScreen(self.U0.x, self.U0.y));
                        RectF rectF = new RectF(line[0].x, line[0].y, line[1].x, line[1].y);
                        rectF.sort();
                        rectF.left = !reverseFlag ? end.x : rectF.left;
                        rectF.top = !reverseFlag ? end.y : rectF.top;
                        rectF.right = !reverseFlag ? rectF.right : end.x;
                        rectF.bottom = !reverseFlag ? rectF.bottom : end.y;
                        rectF.sort();
                        // Worked example: the line (10,50)-(40,20) is descending, with box
                        // 10,20,40,50. O0 dragged to (60,70) gives box 10,20,60,70. The line is
                        // rebuilt from (10,70) to (60,20), so it keeps its slope direction.
                        com.artifex.mupdf.fitz.Point newStart = new com.artifex.mupdf.fitz.Point(rectF.left, descending != 0 ? rectF.bottom : rectF.top);
                        com.artifex.mupdf.fitz.Point newEnd = new com.artifex.mupdf.fitz.Point(rectF.right, descending != 0 ? rectF.top : rectF.bottom);
                        x_2 task = new x_2(doc, newStart, newEnd, 1);
                        doc.worker.add(task);
                    }
                } else if (annotationType == 15) { // ink annotation
                    com.artifex.mupdf.fitz.Point[][] inkList = annotation.b().getInkList();
                    if (inkList == null || inkList.length == 0) {
                        Log.e("DocPdfView", "InkAnnotation have invalidate inkList. be ignored movement.");
                    } else if (dragHandle == self.P0) { // drag InkAnnot
                        Point origin = self.R0.screenToPage(self.eventToScreen(self.Z0.left, self.Z0.top)); // in page
                        int dx = rect.left - origin.x; // the moved vector in page
                        int dy = rect.top - origin.y;
                        // Every point of every stroke gets the same page-space shift; the whole
                        // inkList array is handed to the task.
                        for (com.artifex.mupdf.fitz.Point[] stroke : inkList) {
                            for (com.artifex.mupdf.fitz.Point vertexPoint : stroke) {
                                vertexPoint.x += (float) dx;
                                vertexPoint.y += (float) dy;
                            }
                        }
                        y_2 task = new y_2(2, doc, inkList);
                        doc.worker.add(task);
                    } else { // drag ink outer rect
                        // T0 is the fixed corner opposite the dragged handle. Each point's offset
                        // from T0 is scaled by the ratio of the new size to the old bounds,
                        // keeping T0 in place.
                        Point anchorScreen = self.T0; // the diagonal anchor point
                        anchorScreen = self.eventToScreen(anchorScreen.x, anchorScreen.y);
                        Point anchorPage = self.R0.screenToPage(anchorScreen.x, anchorScreen.y); // in page
                        boolean reverse = dragHandle == self.O0;
                        boolean flipX = anchorScreen.x == self.S0.right;
                        boolean flipY = anchorScreen.y == self.S0.bottom;

                        // the src Ink's bounding box.
                        float oldWidth = Math.abs(oldBounds.x0 - oldBounds.x1);
                        float oldHeight = Math.abs(oldBounds.y0 - oldBounds.y1);
                        // scale from the old bounding box to the new rect.
                        float scaleX = (float) rect.width() / oldWidth;
                        float scaleY = (float) rect.height() / oldHeight;

                        for (com.artifex.mupdf.fitz.Point[] stroke : inkList) {
                            for (com.artifex.mupdf.fitz.Point point : stroke) {
                                // The O0 negation and the flips for an anchor on the right or
                                // bottom edge set the sign of each offset. For example, anchor
                                // (0,0) with only the O0 negation, scale 2 by 1.5 and point (10,5)
                                // gives (20,7.5).
                                float offsetX = ((float) (reverse ? -1 : 1) * (anchorPage.x - point.x));
                                float offsetY = ((float) (reverse ? -1 : 1) * (anchorPage.y - point.y));
                                point.x = anchorPage.x + offsetX * scaleX * (float) (flipX ? -1 : 1);
                                point.y = anchorPage.y + offsetY * scaleY * (float) (flipY ? -1 : 1);
                            }
                        }
                        // The shifted points are changed in place inside inkList, so the same
                        // array is what the y_2 task of kind 2 receives.
                        y_2 task = new y_2(2, doc, inkList);
                        doc.worker.add(task);
                    }
                } else if (annotationType == 6 || annotationType == 7) { // polygon, polyline
                    com.artifex.mupdf.fitz.Point[] vertices = annotation.b().getVertices();
                    if (vertices == null) {
                        Log.e("DocPdfView", "PolygonAnnotation have invalidate vertices. be ignored movement.");
                    } else if (dragHandle == self.P0) { // drag PolygonAnnot
                        Point origin = self.R0.screenToPage(self.eventToScreen(self.Z0.left, self.Z0.top)); // in page
                        int dx = rect.left - origin.x; // the moved vector in page
                        int dy = rect.top - origin.y;
                        // Every vertex gets the same page-space shift. This moves the shape
                        // without changing its form.
                        for (com.artifex.mupdf.fitz.Point vertexPoint : vertices) {
                            vertexPoint.x += (float) dx;
                            vertexPoint.y += (float) dy;
                        }
                        y_2 task = new y_2(1, doc, vertices);
                        doc.worker.add(task);
                    } else { // resize the polygon
                        Point anchorScreen = self.T0; // the diagonal anchor point
                        anchorScreen = self.eventToScreen(anchorScreen.x, anchorScreen.y);
                        Point anchorPage = self.R0.screenToPage(anchorScreen.x, anchorScreen.y); // in page
                        boolean reverse = dragHandle == self.O0;
                        boolean flipX = anchorScreen.x == self.S0.right;
                        boolean flipY = anchorScreen.y == self.S0.bottom;
                        float oldWidth = Math.abs(oldBounds.x0 - oldBounds.x1);
                        float oldHeight = Math.abs(oldBounds.y0 - oldBounds.y1);
                        float scaleX = (float) rect.width() / oldWidth;
                        float scaleY = (float) rect.height() / oldHeight;

                        // Scaled about the fixed corner with the same sign rules and old-bounds
                        // ratio as the ink strokes above.
                        for (com.artifex.mupdf.fitz.Point point : vertices) {
                            float offsetX = ((float) (reverse ? -1 : 1) * (anchorPage.x - point.x));
                            float offsetY = ((float) (reverse ? -1 : 1) * (anchorPage.y - point.y));
                            point.x = anchorPage.x + offsetX * scaleX * (float) (flipX ? -1 : 1);
                            point.y = anchorPage.y + offsetY * scaleY * (float) (flipY ? -1 : 1);
                        }
                        y_2 task = new y_2(1, doc, vertices);
                        doc.worker.add(task);
                    }
                } else {
                    // Other annotation types get their rectangle set directly on the annotation,
                    // with no worker task queued.
                    com.artifex.mupdf.fitz.Rect newBounds = new com.artifex.mupdf.fitz.Rect(rect.left, rect.top, rect.right, rect.bottom);
                    annotation.setRect(newBounds);
                }
                // These two steps run after every selected-annotation case, including the cases
                // that only logged bad geometry.
                doc.c0(self.R0.getPageNumber(), false);
                doc.e = true;
            } else {
                // With no annotation selected, the page rectangle becomes a RectF and is queued as
                // a y_2 task of kind 0.
                RectF selection = new RectF(rect);
                y_2 task = new y_2(0, doc, selection);
                doc.worker.add(task);
            }
            self.Q0.setVisibility(View.GONE);
            self.R0 = null;
        }
        self.j1 = false;
        self.k1 = false;
        self.X0 = false;
    }

    /**
     * In mode 2 the SaveAsRunnable's own callback decides whether the chosen path is accepted.
     * With no callback, or in any other mode, every path is accepted.
     */
    @Override
    public boolean onFilenameSelected(String absolutePath) {
        switch (this.a) {
            case 2: {
                // make sure the path is acceptable
                SOSaveAsComplete callback = ((SaveAsRunnable) this.b).saveAsCallback;
                return callback != null ? callback.onFilenameSelected(absolutePath) : true;
            }
        }

        return true;
    }

    /**
     * Captures the state that onDrag and onEndDrag depend on. X0 reports whether a drag has
     * something to act on. It is false only when there is no widget, annotation or text selection.
     */
    @Override
    public void onStartDrag(DragHandle dragHandle) {
        DocPdfView self = (DocPdfView) this.b;
        self.X0 = true;

        if (self.d1 != null) {
            self.q();
        } else if (self.f1 != null) {
            self.o();
        } else if (self.mSelectionStartPage != null && self.mSelectionStartPage.getSelectionLimits() != null) {
            // A text selection's page-space box becomes screen coordinates in three steps: scale
            // by pageToView, add the page view's offset, then subtract the scroll. For example,
            // pageToView 20, page left 100 and scrollX 30 give S0.left 90.
            self.R0 = self.mSelectionStartPage;
            RectF box = self.R0.getSelectionLimits().getBox();
            self.S0 = new Rect((int) box.left, (int) box.top, (int) box.right, (int) box.bottom);
            self.S0.left = self.mSelectionStartPage.pageToView(self.S0.left);
            self.S0.top = self.mSelectionStartPage.pageToView(self.S0.top);
            self.S0.right = self.mSelectionStartPage.pageToView(self.S0.right);
            self.S0.bottom = self.mSelectionStartPage.pageToView(self.S0.bottom);
            self.S0.offset(self.mSelectionStartPage.getLeft(), self.mSelectionStartPage.getTop());
            self.S0.offset(-self.getScrollX(), -self.getScrollY());
            self.X0 = true;
        } else if (((MuPDFDoc) self.getDoc()).getSelectedAnnotation() != null) {
            self.X0 = true;
        } else {
            self.X0 = false;
        }

        MuPDFDoc doc = (MuPDFDoc) self.getDoc();
        // j1 and k1 are read once per drag, so a change in document state during the drag is only
        // seen at the next start.
        self.j1 = doc.b0(12);
        self.k1 = doc.a0() || doc.Z();
        // Z0 is a copy rather than S0 itself, so later writes to S0 leave the start box unchanged
        // for onDrag's offsets.
        if (dragHandle == self.P0) {
            self.Y0 = new Point(dragHandle.getPosition());
            self.Z0 = new Rect(self.S0);
            self.Q0.setVisibility(View.VISIBLE);
        } else {
            // When k1 is set, the anchors come from the page's r() and q() points mapped to the
            // screen. N0 fixes the q() point and moves the r() point, and other handles do the
            // reverse.
            if (self.k1) {
                PageItem page = (PageItem) self.R0.mPage;
                Point pagePoint = page.r();
                Point firstScreen = self.R0.pageToScreen(pagePoint);
                pagePoint = page.q();
                Point secondScreen = self.R0.pageToScreen(pagePoint);
                if (dragHandle == self.N0) {
                    self.T0 = secondScreen;
                    self.U0 = firstScreen;
                } else {
                    self.T0 = firstScreen;
                    self.U0 = secondScreen;
                }
            } else if (dragHandle == self.N0) {
                self.T0 = new Point(self.S0.right, self.S0.bottom);
                self.U0 = new Point(self.S0.left, self.S0.top);
            } else {
                self.U0 = new Point(self.S0.right, self.S0.bottom);
                self.T0 = new Point(self.S0.left, self.S0.top);
            }

            // V0 and W0 hold the handle position and the free corner at drag start, which are the
            // bases onDrag adds the handle's travel to.
            self.V0 = new Point(dragHandle.getPosition());
            self.W0 = new Point(self.U0);
            if (self.k1) {
                self.Q0.setVisibility(View.INVISIBLE);
                self.w(self.R0, dragHandle);
            } else {
                self.s(self.T0, self.U0);
                self.Q0.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Modes 15, 16 and 6 end a render pass on their layer view, and only when status is 0. Any
     * other mode treats b as a SlideShowView and starts the transition for the page that just
     * finished.
     */
    @Override
    public void progress(int status) {
        if (this.a == 15) {
            if (status == 0) {
                LayoutDispatchListener listener = (LayoutDispatchListener) b;
                ((SlideShowPageLayout) listener.view).layerView.endRenderPass();
                ((SlideShowPageLayout) listener.view).layerView.invalidate();
            }
            return;
        }

        if (this.a == 16) {
            if (status == 0) {
                LayoutDispatchListener listener = (LayoutDispatchListener) b;
                ((AnimationLayerView) listener.view).endRenderPass();
                ((AnimationLayerView) listener.view).invalidate();
            }
            return;
        } else if (this.a == 6) {
            if (status == 0) {
                AnimationLayerView layerView = (AnimationLayerView) b;
                layerView.endRenderPass();
            }
            return;
        }

        // Slide-show mode: pageLayouts[f] is the incoming page and pageLayouts[g] the outgoing one.
        if (status != 0) return;

        // A nonzero status has already returned above, so the transition starts only after a
        // render with status 0.
        SlideShowView show = (SlideShowView) b;

        show.pageLayouts[show.f].endRenderPass();

        Log.i("sonui", String.format("view w,h = %d %d", show.pageLayouts[show.f].getMeasuredWidth(), show.pageLayouts[show.f].getMeasuredHeight()));
        // The incoming page supplies its transition. Field c is the effect name, d the direction
        // string and a the duration passed to the animators.
        o1_2 transition = ((SOPage) show.pageLayouts[show.f].getPage()).e();
        Log.i("sonui", String.format("page %d transition: %s", (show.d + 1), (String) transition.b));
        // manage transition animation and effect here

        show.pageLayouts[show.g].setAlpha(1);
        // Both pages are reset to visible, opaque and unclipped, so every effect below starts from
        // the same state whatever the previous transition left.
        show.pageLayouts[show.g].setVisibility(View.VISIBLE);
        show.pageLayouts[show.g].setClipPath(null);
        show.pageLayouts[show.f].setAlpha(1);
        show.pageLayouts[show.f].setVisibility(View.VISIBLE);
        show.pageLayouts[show.f].setClipPath(null);

        String type = (String) transition.c;
        String direction = (String) transition.d;
        int duration = transition.a;

        // An unknown effect name falls to the default branch. That branch uses the alphafade
        // helper with a fixed 500.
        switch (type) {
            case "blinds": {
                SlideShowPageLayout outgoing = show.pageLayouts[show.g];
                SlideShowPageLayout incoming = show.pageLayouts[show.f];
                // pendingAnimations is set to how many animations this transition starts. It is 2
                // for comb and push, which animate two views, and 1 for the others.
                show.pendingAnimations = 1;
                // Each shape effect passes its own shape code to ShapeClipAnimation and its own
                // code to SlideShowLayoutHolder. The pairs differ per case, so edit them together.
                ClipAnimation clip = new ShapeClipAnimation(direction, outgoing, incoming, duration, 0);
                clip.listener = new SlideShowLayoutHolder(show, incoming, outgoing, 2);
                incoming.startAnimation(clip);
                break;
            }
            case "circle": {
                SlideShowPageLayout outgoing = show.pageLayouts[show.g];
                SlideShowPageLayout incoming = show.pageLayouts[show.f];
                show.pendingAnimations = 1;
                ClipAnimation clip = new ShapeClipAnimation(direction, outgoing, incoming, duration, 2);
                clip.listener = new SlideShowLayoutHolder(show, incoming, outgoing, 12);
                incoming.startAnimation(clip);
                break;
            }
            case "strips": {
                SlideShowPageLayout outgoing = show.pageLayouts[show.g];
                SlideShowPageLayout incoming = show.pageLayouts[show.f];
                show.pendingAnimations = 1;
                ClipAnimation clip = new ShapeClipAnimation(direction, outgoing, incoming, duration, 6);
                clip.listener = new SlideShowLayoutHolder(show, incoming, outgoing, 11);
                incoming.startAnimation(clip);
                break;
            }
            case "alphafade":
                show.b(show.pageLayouts[show.g], show.pageLayouts[show.f], duration);
                break;
            // With "thrublk", both pages are hidden and an a4_2 is posted to run after the
            // duration. With "any", the pages swap at once. Any other direction leaves both pages
            // as reset above and starts nothing.
            case "cut": {
                if (!direction.equals("thrublk")) {
                    if (!direction.equals("any")) {
                        break;
                    }
                    SlideShowPageLayout outgoing = show.pageLayouts[show.g];
                    SlideShowPageLayout incoming = show.pageLayouts[show.f];
                    incoming.setVisibility(View.VISIBLE);
                    outgoing.setVisibility(View.INVISIBLE);
                    outgoing.clearUpAnimTiles(true);
                    incoming.startSlideAnimations();
                    break;
                }
                View outgoing = show.pageLayouts[show.g];
                View incoming = show.pageLayouts[show.f];
                show.pendingAnimations = 1;
                incoming.setVisibility(View.INVISIBLE);
                outgoing.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(new a4_2(show, incoming, outgoing, 1), duration);
                break;
            }
            // The incoming page is drawn once into a bitmap shared by two clipped views. One view
            // shows the even strips and the other the odd strips, and they slide in from opposite
            // sides.
            case "comb": {
                SlideShowPageLayout outgoing = show.pageLayouts[show.g];
                SlideShowPageLayout incoming = show.pageLayouts[show.f];
                show.pendingAnimations = 2;
                incoming.setVisibility(View.INVISIBLE);

                int pgW = incoming.getMeasuredWidth();
                int pgH = incoming.getMeasuredHeight();
                Bitmap bitmap = Bitmap.createBitmap(pgW, pgH, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Laying out at the origin before drawing makes the snapshot match the page's
                // measured size.
                incoming.layout(0, 0, pgW, pgH);
                incoming.draw(canvas);
                ClippedImageView evenTeeth = show.a(incoming, bitmap);
                ClippedImageView oddTeeth = show.a(incoming, bitmap); // same bitmap for both clipped images.

                Path path = new Path();
                for (int i = 0; i < 20; i += 2) {
                    if (direction.equals("horz")) {
                        // Twenty equal strips are used. For example, pgH 400 makes each band 20
                        // high, so even strip i=2 covers y 40 to 60. The multiply happens before
                        // the divide, so rounding error stays within each edge.
                        path.addRect(0, i * pgH / 20, pgW, (i + 1) * pgH / 20, Path.Direction.CW);
                    } else {
                        path.addRect(i * pgW / 20, 0, (i + 1) * pgW / 20, pgH, Path.Direction.CW);
                    }
                }
                evenTeeth.setClipPath(path);

                path = new Path();
                for (int i = 1; i < 20; i += 2) {
                    if (direction.equals("horz")) {
                        path.addRect(0, i * pgH / 20, pgW, (i + 1) * pgH / 20, Path.Direction.CW);
                    } else {
                        path.addRect(i * pgW / 20, 0, (i + 1) * pgW / 20, pgH, Path.Direction.CW);
                    }
                }
                oddTeeth.setClipPath(path);

                // With "horz" the strips start one page width to the left and right. Otherwise
                // they start one height above and below, and both views animate back to zero.
                if (direction.equals("horz")) {
                    evenTeeth.setTranslationX(-pgW);
                    oddTeeth.setTranslationX(pgW);
                } else {
                    evenTeeth.setTranslationY(-pgH);
                    oddTeeth.setTranslationY(pgH);
                }

                ViewPropertyAnimator ea = evenTeeth.animate();
                ea.translationX(0)
                        .translationY(0)
                        .setDuration(duration)
                        .setListener(new SlideTransitionEndListener(show, incoming, evenTeeth, oddTeeth, outgoing, ea, 0));
                ViewPropertyAnimator eb = oddTeeth.animate();
                eb.translationX(0)
                        .translationY(0)
                        .setDuration(duration)
                        .setListener(new SlideTransitionEndListener(show, incoming, evenTeeth, oddTeeth, outgoing, eb, 1));
                break;
            }
            case "fade": {
                // With "thrublk", the outgoing page fades out over half the duration and the
                // incoming page starts transparent for SlideShowFadeListener to use. With "any",
                // the alphafade helper is used. Other directions start nothing.
                if (!direction.equals("thrublk")) {
                    if (!direction.equals("any")) {
                        break;
                    }
                    show.b(show.pageLayouts[show.g], show.pageLayouts[show.f], duration);
                    break;
                }
                SlideShowPageLayout outgoing = show.pageLayouts[show.g];
                SlideShowPageLayout incoming = show.pageLayouts[show.f];
                show.pendingAnimations = 1;
                incoming.setAlpha(0);
                show.animateView(outgoing).alpha(0).setDuration(duration / 2).setListener(new SlideShowFadeListener(show, outgoing, incoming, duration));
                break;
            }
            case "plus": {
                SlideShowPageLayout outgoing = show.pageLayouts[show.g];
                SlideShowPageLayout incoming = show.pageLayouts[show.f];
                show.pendingAnimations = 1;
                ClipAnimation clip = new ShapeClipAnimation(direction, outgoing, incoming, duration, 4);
                clip.listener = new SlideShowLayoutHolder(show, incoming, outgoing, 1);
                incoming.startAnimation(clip);
                break;
            }
            case "pull": {
                View outgoing = show.pageLayouts[show.g];
                SlideShowPageLayout incoming = show.pageLayouts[show.f];

                // The outgoing page is raised above the incoming one so it can slide off and
                // reveal it.
                show.innerContainer.bringChildToFront(outgoing);

                int pgH = outgoing.getMeasuredHeight();
                int pgW = outgoing.getMeasuredWidth();
                int tgtY = 0;
                int tgtX = 0;
                // Direction letters combine on both axes. For example, "ld" sends the page to x
                // -pgW and y +pgH.
                if (direction.equals("l") || direction.equals("lu") || direction.equals("ld"))
                    tgtX = -pgW;
                if (direction.equals("r") || direction.equals("ru") || direction.equals("rd"))
                    tgtX = pgW;
                if (direction.equals("d") || direction.equals("rd") || direction.equals("ld"))
                    tgtY = pgH;
                if (direction.equals("u") || direction.equals("ru") || direction.equals("lu"))
                    tgtY = -pgH;
                show.pendingAnimations = 1;

                show.animateView(outgoing).translationX(tgtX)
                        .translationY(tgtY)
                        .setDuration(duration)
                        .setListener(new SlideShowAnimationEndListener(show, incoming, outgoing, 3));
                break;
            }
            // Only the single-letter directions "u", "d", "l" and "r" set an offset, so any other
            // value animates nothing. The incoming page starts one page away on the side opposite
            // the motion, and both pages move by the same amount.
            case "push": {
                SlideShowPageLayout outgoing = show.pageLayouts[show.g];
                View incoming = show.pageLayouts[show.f];
                show.pendingAnimations = 2;
                int pgH = 0;
                int pgW = 0;
                // pgH and pgW hold signed offsets here, not sizes. For example, "d" puts the
                // incoming page at -height and moves the outgoing page to +height.
                if (direction.equals("d"))
                    pgH = incoming.getMeasuredHeight();
                if (direction.equals("u"))
                    pgH = -incoming.getMeasuredHeight();
                if (direction.equals("l"))
                    pgW = -incoming.getMeasuredWidth();
                if (direction.equals("r"))
                    pgW = incoming.getMeasuredWidth();

                incoming.setTranslationY(-pgH);
                incoming.setTranslationX(-pgW);
                incoming.setVisibility(View.VISIBLE);

                ViewPropertyAnimator eb = incoming.animate();
                eb.translationX(0)
                        .translationY(0)
                        .setDuration(duration)
                        .setListener(new PushAnimatorListener(show, incoming, eb, outgoing, 2));
                outgoing.setVisibility(View.VISIBLE);
                ViewPropertyAnimator ea = outgoing.animate();
                ea.translationX(pgW)
                        .translationY(pgH)
                        .setDuration(duration)
                        .setListener(new SlideShowAnimationEndListener(show, outgoing, ea, 4));
                break;
            }
            case "wipe": {
                SlideShowPageLayout outgoing = show.pageLayouts[show.g];
                SlideShowPageLayout incoming = show.pageLayouts[show.f];
                show.pendingAnimations = 1;
                ClipAnimation clip = new ShapeClipAnimation(direction, outgoing, incoming, duration, 9);
                clip.listener = new SlideShowLayoutHolder(show, incoming, outgoing, 8);
                incoming.startAnimation(clip);
                break;
            }
            case "zoom": {
                SlideShowPageLayout outgoing = show.pageLayouts[show.g];
                SlideShowPageLayout incoming = show.pageLayouts[show.f];
                show.pendingAnimations = 1;
                show.innerContainer.bringChildToFront(outgoing);
                ClipAnimation clip = new ShapeClipAnimation(direction, outgoing, incoming, duration, 10);
                clip.listener = new SlideShowLayoutHolder(show, incoming, outgoing, 5);
                incoming.startAnimation(clip);
                break;
            }
            case "cover": {
                SlideShowPageLayout outgoing = show.pageLayouts[show.g];
                View incoming = show.pageLayouts[show.f];
                show.pendingAnimations = 1;
                int tgtY = 0;
                int tgtX = 0;
                // contains is used here rather than equals, so combined directions such as "rd"
                // set both axes. The incoming page slides over the outgoing page, which stays in
                // place.
                if (direction.contains("d"))
                    tgtY = incoming.getMeasuredHeight();
                if (direction.contains("u"))
                    tgtY = -incoming.getMeasuredHeight();
                if (direction.contains("l"))
                    tgtX = -incoming.getMeasuredWidth();
                if (direction.contains("r"))
                    tgtX = incoming.getMeasuredWidth();
                incoming.setTranslationY(-tgtY);
                incoming.setTranslationX(-tgtX);
                incoming.setVisibility(View.VISIBLE);
                show.animateView(incoming).translationX(0).translationY(0).setDuration(duration)
                        .setListener(new SlideShowAnimationEndListener(show, outgoing, incoming, 1));
                break;
            }
            case "split": {
                SlideShowPageLayout outgoing = show.pageLayouts[show.g];
                SlideShowPageLayout incoming = show.pageLayouts[show.f];
                show.pendingAnimations = 1;
                show.innerContainer.bringChildToFront(outgoing);
                ClipAnimation clip = new ShapeClipAnimation(direction, outgoing, incoming, duration, 5);
                clip.listener = new SlideShowLayoutHolder(show, incoming, outgoing, 10);
                incoming.startAnimation(clip);
                break;
            }
            case "wedge": {
                SlideShowPageLayout outgoing = show.pageLayouts[show.g];
                SlideShowPageLayout incoming = show.pageLayouts[show.f];
                show.pendingAnimations = 1;
                ClipAnimation clip = new ShapeClipAnimation(direction, outgoing, incoming, duration, 7);
                clip.listener = new SlideShowLayoutHolder(show, incoming, outgoing, 6);
                incoming.startAnimation(clip);
                break;
            }
            case "wheel": {
                SlideShowPageLayout outgoing = show.pageLayouts[show.g];
                SlideShowPageLayout incoming = show.pageLayouts[show.f];
                show.pendingAnimations = 1;
                ClipAnimation clip = new ShapeClipAnimation(direction, outgoing, incoming, duration, 8);
                clip.listener = new SlideShowLayoutHolder(show, incoming, outgoing, 9);
                incoming.startAnimation(clip);
                break;
            }
            // The page is cut into bars of random thickness along the chosen axis. Positions and
            // thicknesses are kept in two parallel lists that RandomClipAnimation reads.
            case "randombars": {
                SlideShowPageLayout outgoing = show.pageLayouts[show.g];
                SlideShowPageLayout incoming = show.pageLayouts[show.f];
                show.pendingAnimations = 1;
                RandomClipAnimation bars = new RandomClipAnimation(direction, outgoing, incoming, duration, 1);
                int width = bars.width;
                int height = bars.height;
                String barDirection = bars.direction;
                Random random = new Random();
                bars.random = new ArrayList<>();
                bars.payload = new ArrayList<>();
                // split the page into bars of random size
                int position = 0;
                do {
                    int size;
                    if (barDirection.equals("horz")) {
                        // A thickness is drawn from 0 up to one less than a twenty-fifth of the
                        // dimension, so a width of 500 gives 0 to 19. A zero-size bar is kept and
                        // the loop simply goes on.
                        size = random.nextInt(height / 25);
                    } else {
                        size = random.nextInt(width / 25);
                    }
                    ((ArrayList) bars.random).add(new Integer(position));
                    ((ArrayList) bars.payload).add(new Integer(size));
                    position += size;
                } while (barDirection.equals("horz") ? position < height : position < width);
                bars.listener = new SlideShowLayoutHolder(show, incoming, outgoing, 4);
                incoming.startAnimation(bars);
                break;
            }
            case "dissolve": {
                SlideShowPageLayout outgoing = show.pageLayouts[show.g];
                SlideShowPageLayout incoming = show.pageLayouts[show.f];
                show.pendingAnimations = 1;
                RandomClipAnimation dissolve = new RandomClipAnimation(direction, outgoing, incoming, duration, 0);
                // Dissolve gets a fresh Random and an empty Path as its payload, and the animation
                // itself builds the revealed area.
                dissolve.random = new Random();
                dissolve.payload = new Path();
                dissolve.listener = new SlideShowLayoutHolder(show, incoming, outgoing, 7);
                incoming.startAnimation(dissolve);
                break;
            }
            case "newsflash": {
                SlideShowPageLayout outgoing = show.pageLayouts[show.g];
                SlideShowPageLayout incoming = show.pageLayouts[show.f];
                show.pendingAnimations = 1;
                // The incoming page grows from zero scale while turning a full circle and fading
                // from 0.3 alpha to fully opaque.
                incoming.setScaleX(0);
                incoming.setScaleY(0);
                incoming.setRotation(0);
                incoming.setAlpha(0.3f);
                incoming.setVisibility(View.VISIBLE);

                show.animateView(incoming).scaleX(1)
                        .scaleY(1)
                        .rotation(360)
                        .alpha(1)
                        .setDuration(duration)
                        .setListener(new SlideShowAnimationEndListener(show, incoming, outgoing, 0));
                break;
            }
            case "checker": {
                SlideShowPageLayout outgoing = show.pageLayouts[show.g];
                SlideShowPageLayout incoming = show.pageLayouts[show.f];
                show.pendingAnimations = 1;
                ClipAnimation clip = new ShapeClipAnimation(direction, outgoing, incoming, duration, 1);
                clip.listener = new SlideShowLayoutHolder(show, incoming, outgoing, 3);
                incoming.startAnimation(clip);
                break;
            }
            case "diamond": {
                SlideShowPageLayout outgoing = show.pageLayouts[show.g];
                SlideShowPageLayout incoming = show.pageLayouts[show.f];
                show.pendingAnimations = 1;
                ClipAnimation clip = new ShapeClipAnimation(direction, outgoing, incoming, duration, 3);
                clip.listener = new SlideShowLayoutHolder(show, incoming, outgoing, 0);
                incoming.startAnimation(clip);
                break;
            }
            default:
                show.b(show.pageLayouts[show.g], show.pageLayouts[show.f], 500);
                break;
        }
    }

    /**
     * This is the path-based save completion. In mode 2 a result of 0 adopts the new path and
     * reloads the document, and a result of 1 clears the user path. The SaveAsRunnable's callback
     * then gets the same result.
     */
    @Override
    public void onComplete(int result, String outputPath) {
        Object host = this.b;

        switch (this.a) {
            case 2: {
                SaveAsRunnable saveAs = (SaveAsRunnable) host;
                NUIDocView docView = saveAs.docView;
                if (result == 0) {
                    NUIDocView.updateDocPath(docView, outputPath);

                    docView.mFileState.setUserPath(outputPath);

                    if (saveAs.saveAsFlag) {
                        docView.prefinish();
                    }
                    // After prefinish has marked the view finished, the method returns before the
                    // change flag, the reload and the caller's callback.
                    if (docView.mFinished) return;
                    docView.mFileState.setHasChanges(false);

                    docView.onSelectionChanged();
                    docView.reloadFile();
                    docView.saveAsRequired = docView.mFileState.isTemplate();
                } else if (result == 1) {
                    docView.mFileState.setUserPath(null);
                }
                SOSaveAsComplete callback = saveAs.saveAsCallback;
                if (callback != null) {
                    callback.onComplete(result, outputPath);
                }

                return;
            }
            // Mode 9 runs the owner's afterAction whatever the result.
            case 9: {
                Runnable onDone = ((SaveThenFinishRunnable) host).owner.owner.afterAction;
                if (onDone != null) {
                    onDone.run();
                }

                return;
            }
            case 10: {
                if (result == 0) {
                    // Mode 10 is created by the mode-1 handler, so host is that f0_2 and its b is
                    // the DeferredActionRunnable holding the SaveThenFinishRunnable.
                    f0_2 outer = (f0_2) host;
                    NUIDocView docView = ((SaveThenFinishRunnable) ((DeferredActionRunnable) outer.b).target).owner.owner.docView;
                    int oversize = NUIDocView.OVERSIZE_PERCENT;
                    docView.g();
                    ((SaveThenFinishRunnable) ((DeferredActionRunnable) outer.b).target).owner.owner.docView.prefinish();
                    Runnable runnable = ((SaveThenFinishRunnable) ((DeferredActionRunnable) outer.b).target).owner.owner.afterAction;
                    if (runnable != null) {
                        runnable.run();
                    }
                }

                return;
            }
            // Mode 11, created in the mode-4 branch below, lands here. host is then the mode-4
            // f0_2, whose b holds the EditorActionRunnable, and the document is reloaded whatever
            // the result.
            default:
                ((EditorActionRunnable) ((DeferredActionRunnable) ((f0_2) host).b).target).docView.reloadFile();
        }
    }

    /**
     * This is the code-based save completion. Modes 4 and 1 dismiss the progress dialog held as
     * the DeferredActionRunnable's argument. Any other mode expects b to be an a4_2 carrying the
     * target view, the path and a downstream listener.
     */
    @Override
    public void onComplete(int stateCode, int errorCode) {
        NUIDocView docView;
        String msg;
        int oversize;

        switch (this.a) {
            case 4: {
                DeferredActionRunnable action = (DeferredActionRunnable) b;
                ((ProgressDialog) action.argument).dismiss();
                EditorActionRunnable editorAction = (EditorActionRunnable) action.target;
                // On success the file state is saved and the UI refreshed. When leak handlers
                // exist, their post-save step gets a mode-11 f0_2 so the reload happens after it.
                // Failure shows the error code in a message.
                if (stateCode == 0) {
                    editorAction.docView.mFileState.saveFile();
                    editorAction.docView.updateUIAppearance();
                    SODataLeakHandlers leakHandlers = editorAction.docView.mDataLeakHandlers;
                    if (leakHandlers != null) {
                        leakHandlers.postSaveHandler(new f0_2(this, 11));
                    }
                } else {
                    msg = String.format(editorAction.docView.activity().getString(R.string.sodk_editor_error_saving_document_code), new Object[]{Integer.valueOf(errorCode)});
                    Utilities.showMessage(editorAction.docView.activity(), editorAction.docView.activity().getString(R.string.sodk_editor_error), msg);
                }
                break;
            }
            case 1: {
                DeferredActionRunnable action = (DeferredActionRunnable) b;
                ((ProgressDialog) action.argument).dismiss();
                SaveThenFinishRunnable saveThenFinish = (SaveThenFinishRunnable) action.target;
                // On success, when leak handlers exist, g(), prefinish and afterAction are
                // deferred to the mode-10 f0_2. Without them those three steps run here in the
                // same order. Failure calls g() and shows the error, but never calls prefinish.
                if (stateCode == 0) {
                    saveThenFinish.owner.owner.docView.mFileState.saveFile();
                    docView = saveThenFinish.owner.owner.docView;
                    SODataLeakHandlers leakHandlers = docView.mDataLeakHandlers;
                    if (leakHandlers != null) {
                        leakHandlers.postSaveHandler(new f0_2(this, 10));
                    } else {
                        docView.g();
                        saveThenFinish.owner.owner.docView.prefinish();
                        Runnable onDone = saveThenFinish.owner.owner.afterAction;
                        if (onDone != null) {
                            onDone.run();
                        }
                    }
                } else {
                    docView = saveThenFinish.owner.owner.docView;
                    oversize = NUIDocView.OVERSIZE_PERCENT;
                    docView.g();
                    msg = String.format(saveThenFinish.owner.owner.docView.activity().getString(R.string.sodk_editor_error_saving_document_code), new Object[]{Integer.valueOf(errorCode)});
                    String error = saveThenFinish.owner.owner.docView.activity().getString(R.string.sodk_editor_error);
                    Utilities.showMessage(saveThenFinish.owner.owner.docView.activity(), error, msg);
                }
                break;
            }
            default: {
                // Mirrors the mode-2 save-as update without prefinish or the finished check.
                // holder.d is the view, holder.b the new path and holder.c the listener that gets
                // the same two codes in every case.
                a4_2 holder = (a4_2) b;
                NUIDocView targetView = (NUIDocView) holder.d;
                if (stateCode == 0) {
                    String path = (String) holder.b;
                    NUIDocView.updateDocPath(targetView, path);
                    targetView.mFileState.setUserPath(path);
                    targetView.mFileState.setHasChanges(false);
                    targetView.onSelectionChanged();
                    targetView.reloadFile();
                    targetView.saveAsRequired = targetView.mFileState.isTemplate();
                } else if (stateCode == 1) {
                    targetView.mFileState.setUserPath(null);
                }

                ((SODocSaveListener) holder.c).onComplete(stateCode, errorCode);
            }
        }
    }
}
