/*
 * Keeps an ordered list of page points for shapes built from many points, and tags each new point
 * by whether it is the first one.
 */
package app.markup;

import android.graphics.PointF;

import com.artifex.solib.SOPoint;
import com.artifex.sonui.editor.DocPageView;

import java.util.ArrayList;

public abstract class PointsShape extends DrawingShape {
    /**
     * Points are drawn in the order they are added.
     */
    public final ArrayList<SOPoint> points = new ArrayList<>();

    public PointsShape(DocPageView pageView, int color, int alpha, float width)
    {
        super(pageView, color, alpha, width);
    }

    public final void addPoint(PointF pt)
    {
        // the first point gets type 0, every following point type 1
        int type = 0;

        if (points.size() != 0) type = 1;

        SOPoint xpt = new SOPoint(pt, type);
        points.add(xpt);
    }
}
