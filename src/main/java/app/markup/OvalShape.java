package app.markup;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.artifex.sonui.editor.DocPageView;

public final class OvalShape extends BoundedShape
{
    public OvalShape(DocPageView pageView, int color, int alpha, float width)
    {
        super(pageView, color, alpha, width);
    }

    @Override
    public final void draw(Canvas canvas)
    {
        if (startPoint == null || endPoint == null)
            return;

        Rect rect = new Rect();

        // Line and fill both take the shape's alpha, and any alpha bits in the colors are dropped.
        int lineColor = (color     & 0x00ffffff) | (alpha << 24);
        int fillColor = (this.fillColor & 0x00ffffff) | (alpha << 24);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(lineColor);
        // The ring thickness is in view pixels, so it grows with the page zoom factor.
        float dlta = width * (float)pageView.getFactor();

        // We want to draw an oval with two concentric oval
        // subpaths to create a ring.  If the path is too thick
        // to allow two concentric ovals, we draw a single shaped
        // oval without a hole in it.

        Path path = new Path();
        pageView.pageToView(getBounds(), rect);

        // For example, a 10 px tall rect with dlta 5 gives top+5 >= bottom-5, so a solid oval is
        // drawn.
        if (rect.top+dlta >= rect.bottom-dlta ||
                rect.left+dlta >= rect.right-dlta)
        {
            // shape too small to make a hole.
            path.addOval(rect.left, rect.top, rect.right, rect.bottom, Path.Direction.CW);
            path.close();
        }
        else {
            // do a path with both ovals
            path.addOval(rect.left, rect.top, rect.right, rect.bottom, Path.Direction.CW);
            path.close();
            path.addOval(rect.left + dlta, rect.top + dlta, rect.right - dlta, rect.bottom - dlta, Path.Direction.CW);
            path.close();
            // EVEN_ODD makes the inner oval a hole, which leaves only the ring painted.
            path.setFillType(Path.FillType.EVEN_ODD);
        }
        canvas.drawPath(path, paint);

        // This tests the raw field, because the merged local value is nonzero whenever alpha is.
        if (this.fillColor != 0)
        {
            paint.setColor(fillColor);
            path = new Path();
            path.addOval(rect.left+dlta, rect.top+dlta, rect.right-dlta, rect.bottom-dlta, Path.Direction.CW);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
