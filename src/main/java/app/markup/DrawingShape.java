/*
 * Base for markup shapes drawn on a page view, holding the stroke color, alpha, width and fill
 * color that each subclass's draw applies to the canvas.
 */
package app.markup;

import android.graphics.Canvas;

import com.artifex.sonui.editor.DocPageView;

public abstract class DrawingShape
{
    public final DocPageView pageView;
    public int  color;
    public float width;
    public int fillColor; // a value of  0 means no fill
    public int alpha;

    public DrawingShape(DocPageView pageView, int color, int alpha, float width)
    {
        this.pageView = pageView;
        this.color = color;
        this.width = width;
        this.fillColor = 0;
        this.alpha = alpha;
    }

    public abstract void draw(Canvas canvas);
}
