/*
 * Holds the two corner points of a shape dragged out on a page and derives an integer bounding
 * rectangle from them in page coordinates.
 */
package app.markup;

import android.graphics.PointF;
import android.graphics.Rect;

import com.artifex.solib.SOPoint;
import com.artifex.sonui.editor.DocPageView;

public abstract class BoundedShape extends DrawingShape
{
    public SOPoint startPoint;
    public SOPoint endPoint;

    public BoundedShape(DocPageView pageView, int color, int alpha, float width)
    {
        super(pageView, color, alpha, width);
    }

    // bounds in page coordinates
    public final Rect getBounds()
    {
        // Needs startPoint set; while there is no endPoint, the result is an empty rectangle at
        // the start point.
        if (endPoint == null) return new Rect((int) startPoint.x, (int) startPoint.y, (int) startPoint.x, (int) startPoint.y);

        Rect rect = new Rect((int)startPoint.x, (int)startPoint.y, (int)endPoint.x, (int)endPoint.y);
        // Puts the edges in order so that left <= right and top <= bottom, whichever way the drag
        // went.
        rect.sort();
        return rect;
    }

    public final void setStartPoint(PointF pt)
    {
        startPoint = new SOPoint(pt.x, pt.y, 0);
    }

}
