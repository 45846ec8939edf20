/*
 * Adds nothing of its own, so points are collected and drawn exactly as in PolylineShape.
 */
package app.markup;

import com.artifex.sonui.editor.DocPageView;

public final class OpenPolylineShape extends PolylineShape {
    public OpenPolylineShape(DocPageView pageView, int color, int alpha, float width) {
        super(pageView, color, alpha, width);
    }
}
