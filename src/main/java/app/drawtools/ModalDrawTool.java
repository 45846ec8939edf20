/*
 * One tool class covering five shape kinds, chosen by mode: 0 builds a FreehandStroke, 1 an
 * OvalShape, 2 a PolylineShape, 3 an OpenPolylineShape, and any other value a RectShape.
 * createShapeAt starts or extends a shape, updatePoint moves its latest position, and commitShape
 * turns it into a document annotation. Modes 0, 1 and the default build a new shape on every
 * createShapeAt call. Modes 2 and 3 keep extending the shape held in current, storing the newest
 * tap as a rubber-band point until reset adds it as a vertex.
 */
package app.drawtools;

import android.graphics.PointF;
import android.graphics.RectF;

import com.artifex.solib.MuPDFDoc;
import com.artifex.solib.SOPoint;
import com.artifex.solib.ShapeAnnotationTask;
import com.artifex.solib.PolyLineAnnotationTask;
import com.artifex.sonui.editor.DocPageView;

import app.markup.BoundedShape;
import app.markup.DrawingShape;
import app.markup.FreehandStroke;
import app.markup.OpenPolylineShape;
import app.markup.OvalShape;
import app.markup.PointsShape;
import app.markup.PolylineShape;
import app.markup.RectShape;

public final class ModalDrawTool extends BaseDrawTool {
    /**
     * Selects the branch of every switch below, and since it is final, one instance never changes
     * kind.
     */
    public final int mode;

    public ModalDrawTool(int mode) {
        super();
        this.mode = mode;
    }

    /**
     * Returns true for modes 0, 2 and 3, and false for the oval mode and the rectangle default.
     */
    public final boolean isPersistent() {
        switch(this.mode) {
            case 0: {
                return true;
            }
            case 1: {
                return false;
            }
            case 2: {
                return true;
            }
            case 3: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * For the two polyline modes, this folds any pending rubber-band point into the vertex list
     * but keeps pageView and current, so the same shape goes on growing. Other modes clear both
     * through the base class. With no current polyline, the switch exits without clearing
     * anything, so pageView stays set.
     */
    public void reset() {
        DrawingShape shape;
        PolylineShape polyline;
        OpenPolylineShape openPolyline;
        switch(this.mode) {
            case 2: {
                shape = this.current;
                if(shape != null) {
                    polyline = (PolylineShape)shape;
                    // Example: after taps at A and B the shape holds vertex A with B as its
                    // rubber-band point, and this adds B as the second vertex with the same
                    // SOPoint flag 1 used elsewhere in this class.
                    if(polyline.rubberBandPoint != null) {
                        polyline.addPoint(new SOPoint(polyline.rubberBandPoint, 1));
                    }

                    // Cleared so that a second reset before the next tap cannot add the same
                    // vertex twice.
                    polyline.rubberBandPoint = null;
                    return;
                }

                break;
            }
            case 3: {
                shape = this.current;
                if(shape != null) {
                    openPolyline = (OpenPolylineShape)shape;
                    if(openPolyline.rubberBandPoint != null) {
                        openPolyline.addPoint(new SOPoint(openPolyline.rubberBandPoint, 1));
                    }

                    openPolyline.rubberBandPoint = null;
                    return;
                }

                break;
            }
            default: {
                super.reset();
                return;
            }
        }
    }

    /**
     * Ends a polyline in progress: reset runs first so the last rubber-band point becomes a
     * vertex, then the view is redrawn and both references are dropped so the next tap starts a
     * new shape. In modes 2 and 3 pageView must be non-null here, or invalidate throws a
     * NullPointerException. Other modes do nothing.
     */
    public void cancel() {
        DrawingShape shape;
        OpenPolylineShape openPolyline;
        switch(this.mode) {
            case 2: {
                this.reset();
                this.pageView.invalidate();
                this.pageView = null;
                this.current = null;
                break;
            }
            case 3: {
                this.reset();
                shape = this.current;
                // createShapeAt adds the first tap as a vertex when it creates the shape, so a
                // shape made there has an element at index 0.
                if(shape != null) {
                    // Close the shape by repeating its first point.
                    openPolyline = (OpenPolylineShape)shape;
                    openPolyline.points.add(openPolyline.points.get(0));
                }

                this.pageView.invalidate();
                this.pageView = null;
                this.current = null;
                break;
            }
        }
    }

    /**
     * Maps the screen position to page coordinates and applies it by mode. A freehand stroke
     * appends the point, oval and rectangle move their end point, and the polylines only replace
     * the rubber-band point, which is not yet a vertex.
     */
    public final void updatePoint(DocPageView v, DrawingShape s, int x, int y) {
        switch(this.mode) {
            case 0: {
                PointF pt = v.screenToPage(new PointF(x, y));
                ((FreehandStroke)s).addPoint(pt);
                return;
            }
            case 1: {
                PointF pt = v.screenToPage(new PointF(x, y));
                BoundedShape oval = (OvalShape)s;
                oval.endPoint = new SOPoint(pt.x, pt.y, 1);
                return;
            }
            case 2: {
                PointF pt = v.screenToPage(new PointF(x, y));
                PolylineShape polyline = (PolylineShape)s;
                polyline.rubberBandPoint = pt;
                return;
            }
            case 3: {
                PointF pt = v.screenToPage(new PointF(x, y));
                OpenPolylineShape openPolyline = (OpenPolylineShape)s;
                openPolyline.rubberBandPoint = pt;
                return;
            }
            default: {
                PointF pt = v.screenToPage(new PointF(x, y));
                BoundedShape rect = (RectShape)s;
                rect.endPoint = new SOPoint(pt.x, pt.y, 1);
            }
        }
    }

    /**
     * Freehand strokes call createInkAnnotation on whatever document the view returns. Every other
     * mode acts only on a MuPDFDoc and queues a task on its worker, so other document types get no
     * annotation.
     */
    public final void commitShape(DocPageView v, DrawingShape shape) {
        switch(this.mode) {
            case 0: {
                FreehandStroke stroke = (FreehandStroke)shape;
                v.getDoc().createInkAnnotation(v.getPageNumber(), (SOPoint[])stroke.points.toArray(new SOPoint[0]), stroke.width, stroke.color, stroke.alpha);
                return;
            }
            case 1: {
                OvalShape oval = (OvalShape)shape;
                if(v.getDoc() instanceof MuPDFDoc) {
                    MuPDFDoc doc = (MuPDFDoc)v.getDoc();
                    int pageNumber = v.getPageNumber();
                    // A new RectF is made, so the task holds its own rectangle rather than the one
                    // getBounds returned.
                    RectF bounds = new RectF(oval.getBounds());
                    float width = oval.width;
                    int color = oval.color;
                    int fillColor = oval.fillColor;
                    int alpha = oval.alpha;
                    // The last argument differs per shape: 1 here, 0 for the rectangle default and
                    // 2 for the open polyline, which passes points instead of bounds.
                    ShapeAnnotationTask task = new ShapeAnnotationTask(doc, pageNumber, bounds, width, color, fillColor, alpha, null, 1);
                    doc.worker.add(task);
                }

                return;
            }
            case 2: {
                PolylineShape polyline = (PolylineShape)shape;
                if(v.getDoc() instanceof MuPDFDoc) {
                    MuPDFDoc doc = (MuPDFDoc)v.getDoc();
                    int pageNumber = v.getPageNumber();
                    SOPoint[] points = (SOPoint[])polyline.points.toArray(new SOPoint[0]);
                    float width = polyline.width;
                    int color = polyline.color;
                    int alpha = polyline.alpha;
                    // PolylineShape goes through its own PolyLineAnnotationTask and passes no fill
                    // color, unlike the open polyline below.
                    PolyLineAnnotationTask task = new PolyLineAnnotationTask(doc, pageNumber, points, width, color, alpha, null);
                    doc.worker.add(task);
                }

                return;
            }
            case 3: {
                OpenPolylineShape openPolyline = (OpenPolylineShape)shape;
                if(v.getDoc() instanceof MuPDFDoc) {
                    MuPDFDoc doc = (MuPDFDoc)v.getDoc();
                    int pageNumber = v.getPageNumber();
                    SOPoint[] points = (SOPoint[])openPolyline.points.toArray(new SOPoint[0]);
                    float width = openPolyline.width;
                    int color = openPolyline.color;
                    int fillColor = openPolyline.fillColor;
                    int alpha = openPolyline.alpha;
                    ShapeAnnotationTask task = new ShapeAnnotationTask(doc, pageNumber, points, width, color, fillColor, alpha, null, 2);
                    doc.worker.add(task);
                }

                return;
            }
            default: {
                RectShape rect = (RectShape)shape;
                if(v.getDoc() instanceof MuPDFDoc) {
                    MuPDFDoc doc = (MuPDFDoc)v.getDoc();
                    int pageNumber = v.getPageNumber();
                    RectF bounds = new RectF(rect.getBounds());
                    float width = rect.width;
                    int color = rect.color;
                    int fillColor = rect.fillColor;
                    int alpha = rect.alpha;
                    ShapeAnnotationTask task = new ShapeAnnotationTask(doc, pageNumber, bounds, width, color, fillColor, alpha, null, 0);
                    doc.worker.add(task);
                }
            }
        }

    }

    /**
     * The polyline modes attach only when no view is active, so while a polyline is in progress,
     * taps on another page view leave it on its first view. reset in these modes keeps pageView
     * set, so the view stays locked until cancel or detachAll clears it. Other modes attach on
     * every call.
     */
    public void attachView(DocPageView view) {
        switch(this.mode) {
            case 2: {
                if(this.pageView == null) {
                    super.attachView(view);
                }

                return;
            }
            case 3: {
                if(this.pageView == null) {
                    super.attachView(view);
                }

                return;
            }
            default: {
                super.attachView(view);
            }
        }
    }

    /**
     * Every branch converts screen x, y to page coordinates and passes pageIndex, startY and scale
     * to the shape constructor. Oval, rectangle and open polyline also copy startX into fillColor.
     */
    public DrawingShape createShapeAt(float x, float y, DocPageView v) {
        switch(this.mode) {
            case 0: {
                PointsShape stroke = new FreehandStroke(v, this.pageIndex, this.startY, this.scale);
                stroke.addPoint(v.screenToPage(new PointF(x, y)));
                return stroke;
            }
            case 1: {
                OvalShape oval = new OvalShape(v, this.pageIndex, this.startY, this.scale);
                oval.fillColor = this.startX;
                oval.setStartPoint(v.screenToPage(new PointF(x, y)));
                return oval;
            }
            case 2: {
                PointF pt = v.screenToPage(new PointF(x, y));
                // With no current shape, the tap creates the polyline and becomes its first
                // vertex. Later taps return the same object with only the rubber-band point moved.
                PolylineShape polyline = (PolylineShape)this.current;
                if(polyline == null) {
                    polyline = new PolylineShape(v, this.pageIndex, this.startY, this.scale);
                    polyline.addPoint(pt);
                }
                else {
                    polyline.rubberBandPoint = pt;
                }

                return polyline;
            }
            case 3: {
                PointF pt = v.screenToPage(new PointF(x, y));
                OpenPolylineShape openPolyline = (OpenPolylineShape)this.current;
                if(openPolyline == null) {
                    openPolyline = new OpenPolylineShape(v, this.pageIndex, this.startY, this.scale);
                    openPolyline.fillColor = this.startX;
                    openPolyline.addPoint(pt);
                }
                else {
                    openPolyline.rubberBandPoint = pt;
                }

                return openPolyline;
            }
            default: {
                RectShape rect = new RectShape(v, this.pageIndex, this.startY, this.scale);
                rect.fillColor = this.startX;
                rect.setStartPoint(v.screenToPage(new PointF(x, y)));
                return rect;
            }
        }
    }
}
