/*
 * Draws a chain of straight segments through the collected points, with an optional trailing
 * segment to a rubber-band point that is not stored in the list. A lone point with no rubber band
 * is drawn as a filled dot the width of the stroke. Otherwise each point is converted to view
 * coordinates and the points are joined in order.
 */
package app.markup;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.artifex.solib.SOPoint;
import com.artifex.sonui.editor.DocPageView;

import java.util.Iterator;

public class PolylineShape extends PointsShape {
    /**
     * Kept outside points; null means no trailing segment is drawn.
     */
    public PointF rubberBandPoint;

    public PolylineShape(DocPageView pageView, int color, int alpha, float width) {
        super(pageView, color, alpha, width);
    }

    @Override
    public final void draw(Canvas canvas) {
        Path path = new Path();
        PointF pt = new PointF();
        Paint paint = new Paint();

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.BUTT);

        paint.setStrokeWidth(width*(float)pageView.getFactor());
        paint.setColor((alpha << 24) | (color & 0x00FFFFFF));

        if (points.size() == 1 && rubberBandPoint == null)
        {
            // in the process of starting the shape, just draw a dot
            PointF pt2 = points.get(0);
            PointF pt3 = new PointF();
            pageView.pageToView(pt2, pt3);
            float r = width*(float)pageView.getFactor()/2.0f;
            canvas.drawCircle(pt3.x, pt3.y, r, paint);
            return;
        }

        // in process of creating shape
        Iterator<SOPoint> iter = points.iterator();
        // Needs at least one point, because with an empty list this next() throws and the dot
        // branch above covers only size 1.
        pageView.pageToView(iter.next(), pt);
        path.moveTo(pt.x, pt.y);

        while (iter.hasNext())
        {
            pageView.pageToView(iter.next(), pt);
            path.lineTo(pt.x, pt.y);
        }

        // finish with line to rubberBand point if present
        if (rubberBandPoint != null)
        {
            pageView.pageToView(rubberBandPoint, pt);
            path.lineTo(pt.x, pt.y);
        }

        // The dot branch above draws with the paint's default fill style, and only the path
        // drawing switches to stroke.
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }
}
