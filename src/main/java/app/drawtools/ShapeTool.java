/*
 * Line tool built on ArrowLine: createShapeAt sets the start point, updatePoint moves the end
 * point and commitShape queues a line annotation. The constructor's color is stored in startY,
 * which is then handed to the ArrowLine constructor, and wRaw and hRaw become the line's
 * startArrow and endArrow.
 */
package app.drawtools;

import android.graphics.PointF;

import com.artifex.solib.MuPDFDoc;
import com.artifex.solib.SOPoint;
import com.artifex.solib.LineAnnotationTask;
import com.artifex.sonui.editor.DocPageView;

import app.markup.ArrowLine;
import app.markup.BoundedShape;
import app.markup.DrawingShape;

public class ShapeTool extends BaseDrawTool {
    public final int strokeWidth;
    public final int fillMode;

    public ShapeTool(int pageIdx, int color, float scale, int wRaw, int hRaw) {
        this.pageIndex = pageIdx;
        this.scale = scale;
        this.strokeWidth = wRaw;
        this.fillMode = hRaw;
        this.startY = color;
    }

    public final boolean isPersistent() {
        return false;
    }

    public final void updatePoint(DocPageView v, DrawingShape s, int x, int y) {
        PointF pt = new PointF(x, y);
        pt = v.screenToPage(pt);
        // The touch is converted to page coordinates before it is stored, as in createShapeAt.
        BoundedShape arrowLine = (ArrowLine)s;
        arrowLine.endPoint = new SOPoint(pt.x, pt.y, 1);
    }

    /**
     * Queues a LineAnnotationTask only when both points are non-null and the view's document is a
     * MuPDFDoc. Otherwise nothing is recorded.
     */
    public final void commitShape(DocPageView v, DrawingShape shape) {
        ArrowLine arrowLine = (ArrowLine)shape;
        if(arrowLine.startPoint != null && arrowLine.endPoint != null) {
            Object doc = v.getDoc();
            if(doc instanceof MuPDFDoc) {
                float width = arrowLine.width;
                LineAnnotationTask task = new LineAnnotationTask(((MuPDFDoc)doc), v.getPageNumber(), arrowLine.startPoint, arrowLine.endPoint, width, arrowLine.color, arrowLine.startArrow, arrowLine.endArrow, arrowLine.alpha);
                ((MuPDFDoc)doc).worker.add(task);
            }
        }
    }

    public DrawingShape createShapeAt(float x, float y, DocPageView v) {
        ArrowLine arrowLine = new ArrowLine(v, this.pageIndex, this.startY, this.scale);
        arrowLine.startArrow = this.strokeWidth;
        arrowLine.endArrow = this.fillMode;
        arrowLine.setStartPoint(v.screenToPage(new PointF(x, y)));
        return arrowLine;
    }
}
