/*
 * Forwards the shape chosen in a ShapeDialog to the presentation doc view, which inserts an auto
 * shape built from that shape's shape and properties values.
 */
package com.artifex.sonui.editor;

public final class ShapeSelectionListener implements ShapeDialog.onSelectShapeListener
{
    public final NUIDocViewPpt docView;

    public ShapeSelectionListener(final NUIDocViewPpt docView) {
        super();
        this.docView = docView;
    }

    @Override
    public final void onSelectShape(final ShapeDialog.Shape shape) {
        this.docView.insertAutoShape(shape.shape, shape.properties);
    }
}
