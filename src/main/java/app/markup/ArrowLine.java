/*
 * Draws a straight annotation line between two page points with an optional arrowhead at each end.
 * draw converts both endpoints to view coordinates and strokes the line. It then calls
 * drawArrowHead once per end, passing that end and the opposite end so the head points along the
 * line.
 */
package app.markup;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.artifex.solib.SOPoint;
import com.artifex.sonui.editor.DocPageView;

public final class ArrowLine extends BoundedShape {
    /**
     * These are the arrow codes for each end. drawArrowHead draws a head only for code 4, and the
     * constructor sets both to 0, which draws no head.
     */
    public int startArrow;
    public int endArrow;

    public ArrowLine(DocPageView pageView, int color, int alpha, float width)
    {
        super(pageView, color, alpha, width);
        startArrow = 0;
        endArrow = 0;
    }

    // rotate point
    public static PointF rotatePoint(double theta, PointF p)
    {
        float cosx = (float)Math.cos(theta);
        float sinx = (float)Math.sin(theta);
        // The input's x becomes a distance along the direction that theta encodes, and its y
        // becomes a sideways offset; for example, theta = pi/2 maps (h, w) to (h, -w).
        return new PointF(p.x*sinx+p.y*cosx, p.x*cosx-p.y*sinx);
    }

    @Override
    public final void draw(Canvas canvas)
    {
        if (startPoint == null || endPoint == null)
            return;

        Paint paint = new Paint();

        PointF pt = new PointF();

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(width*(float)pageView.getFactor());
        paint.setColor((alpha << 24) | (color & 0x00FFFFFF));

        Path path = new Path();
        pageView.pageToView(startPoint, pt);
        path.moveTo(pt.x, pt.y);
        pageView.pageToView(endPoint, pt);
        path.lineTo(pt.x, pt.y);

        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        // Each call passes the tip end first and the far end second, and the paint is already in
        // stroke style by this point.
        drawArrowHead(canvas, paint, startPoint, endPoint, startArrow);
        drawArrowHead(canvas, paint, endPoint, startPoint, endArrow);
    }

    public final void drawArrowHead(Canvas canvas, Paint paint, SOPoint apt, SOPoint opt, int arrow)
    {
        if (arrow != 4)
            return;

        Path path = new Path();
        PointF pt = new PointF();

        double theta = Math.atan2(opt.x-apt.x,opt.y-apt.y);
        double size = Math.max(1,width);
        // Head size grows with width but never drops below 1, so a width of 2 gives w = 9 and h of
        // about 17.6 page units, which are added to the tip before conversion.
        double w = 4.5*size;
        double h = 8.8f*size;

        // rotate points w and -w to point where main line is pointing
        PointF p1 = rotatePoint(theta, new PointF((float)h, (float)w));
        PointF p2 = rotatePoint(theta, new PointF((float)h, (float)-w));

        // draw triangle for arrow
        pageView.pageToView(new PointF(apt.x+p1.x, apt.y+p1.y), pt);
        path.moveTo(pt.x, pt.y);

        pageView.pageToView(apt, pt);
        path.lineTo(pt.x, pt.y);

        pageView.pageToView(new PointF(apt.x+p2.x, apt.y+p2.y), pt);
        path.lineTo(pt.x, pt.y);

        canvas.drawPath(path, paint);
    }
}
