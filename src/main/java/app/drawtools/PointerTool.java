/*
 * Arrow-line tool whose createShapeAt repeats ShapeTool's: the ArrowLine gets pageIndex, startY
 * and scale, the two raw constructor ints as startArrow and endArrow, and the touch point in page
 * coordinates as its start.
 */
package app.drawtools;

import android.graphics.PointF;

import com.artifex.sonui.editor.DocPageView;

import app.markup.ArrowLine;
import app.markup.DrawingShape;

public final class PointerTool extends ShapeTool {
    public final DrawingShape createShapeAt(float x, float y, DocPageView v) {
        ArrowLine arrowLine = new ArrowLine(v, this.pageIndex, this.startY, this.scale);
        arrowLine.startArrow = this.strokeWidth;
        arrowLine.endArrow = this.fillMode;
        arrowLine.setStartPoint(v.screenToPage(new PointF(x, y)));
        return arrowLine;
    }

    public PointerTool(int pageIdx, int color, float scale, int wRaw, int hRaw) {
        super(pageIdx, color, scale, wRaw, hRaw);
    }
}
