package app.markup;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.artifex.solib.SOPoint;
import com.artifex.sonui.editor.DocPageView;

import java.util.Iterator;

public final class FreehandStroke extends PointsShape
{
    public FreehandStroke(DocPageView pageView, int color, int alpha, float width)
    {
        super(pageView, color, alpha, width);
    }

    @Override
    public final void draw(Canvas canvas)
    {
        Path path = new Path();
        PointF pt = new PointF();
        Paint paint = new Paint();

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.FILL);

        paint.setStrokeWidth(width*(float)pageView.getFactor());
        // Alpha goes in the top byte and any alpha bits in color are dropped. For example, alpha
        // 128 with color 0xFF0000 gives 0x80FF0000. Alpha must stay within 0..255.
        paint.setColor((alpha << 24) | (color & 0x00FFFFFF));

        // Fewer than two points falls to the dot branch, which reads points.get(0), so an empty
        // list throws there.
        if (points.size() >= 2)
        {
            Iterator<SOPoint> iter = points.iterator();
            pageView.pageToView(iter.next(), pt);

            float lastx = pt.x;
            float lasty = pt.y;

            // treat the first two points as a line, then do qudratic curves from there
            path.moveTo(lastx, lasty);

            while (iter.hasNext())
            {
                pageView.pageToView(iter.next(), pt);
                float newx = pt.x;
                float newy = pt.y;
                // Curves end at midpoints and use the real points as control points, so the joins
                // between segments stay smooth.
                float midx = (newx + lastx)/2.0f;
                float midy = (newy + lasty)/2.0f;

                // use quadratic curve through mid-point of line between
                // current point and last point.
                path.quadTo(lastx, lasty, midx, midy);
                lastx = newx;
                lasty = newy;
            }

            // finish with line to last point
            path.lineTo(lastx, lasty);

            // Only the path is stroked. The dot branch keeps the FILL style, so its circle is
            // solid.
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }
        else
        {
            // a single point is drawn as a dot
            pageView.pageToView(points.get(0), pt);
            // The radius is half the scaled stroke width, so a dot is as wide as a line would be.
            float r = width*(float)pageView.getFactor()/2.0f;
            canvas.drawCircle(pt.x, pt.y, r, paint);
        }
    }
}
