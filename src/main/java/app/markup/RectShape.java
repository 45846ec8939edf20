package app.markup;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.artifex.sonui.editor.DocPageView;

public final class RectShape extends BoundedShape
{
    public RectShape(DocPageView pageView, int color, int alpha, float width) {
        super(pageView, color, alpha, width);
    }

    @Override
    public final void draw(Canvas canvas)
    {
        if (startPoint == null || endPoint == null)
            return;

        Rect rect = new Rect();

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStyle(Paint.Style.FILL);

        // Both colors take the shape's alpha in the top byte, and their own alpha bits are
        // dropped.
        int c = (alpha << 24) | (color & 0x00FFFFFF);
        int fc = (alpha << 24) | (fillColor & 0x00FFFFFF);
        // The ring thickness in view pixels is width times the page zoom factor.
        float dlta = width * (float)pageView.getFactor();

        // We want to draw an rectangle with two concentric
        // subpaths to create a ring.  If the path is too thick
        // to allow two concentric rects, we draw a single shaped
        // rect without a hole in it.
        Path path = new Path();
        pageView.pageToView(getBounds(), rect);

        // If twice the thickness reaches the height or width, there is no room for a hole. For
        // example, a 10 px side with dlta 5 is drawn solid.
        if (rect.top+dlta >= rect.bottom-dlta ||
                rect.left+dlta >= rect.right-dlta)
        {
            // shape too small to make a hole.
            path.addRect(rect.left, rect.top, rect.right, rect.bottom, Path.Direction.CW);
            path.close();
        }
        else {
            // do a path with both rectangles
            path.addRect(rect.left, rect.top, rect.right, rect.bottom, Path.Direction.CW);
            path.close();
            path.addRect(rect.left + dlta, rect.top + dlta, rect.right - dlta, rect.bottom - dlta, Path.Direction.CW);
            path.close();
            // EVEN_ODD turns the inner rectangle into a hole, leaving only the frame.
            path.setFillType(Path.FillType.EVEN_ODD);
        }
        paint.setColor(c);
        canvas.drawPath(path, paint);

        // The raw field is tested because fc is nonzero whenever alpha is.
        if (fillColor != 0)
        {
            // fill shape with selected fill color
            paint.setColor(fc);
            // The fill covers only the inside of the frame, so it does not paint over the border.
            canvas.drawRect(rect.left+dlta, rect.top+dlta, rect.right-dlta, rect.bottom-dlta, paint);
        }
    }
}
