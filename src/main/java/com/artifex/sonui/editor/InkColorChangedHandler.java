/*
 * Applies a color chosen in the ink color dialog to the annotation drawing mode, the line color
 * button and any current document selection.
 */
package com.artifex.sonui.editor;

import android.graphics.Color;

public final class InkColorChangedHandler implements InkColorDialog.ColorChangedListener {
    public final NUIDocView nuiDocView;
    public final DocView docView;

    public InkColorChangedHandler(NUIDocView n, DocView s) {
        nuiDocView = n;
        docView = s;
    }

    @Override
    public void onColorChanged(String theColorString) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and then
        // none of the steps below run.
        int theColor = Color.parseColor(theColorString);
        docView.setAnnotModeLineColor(theColor);

        nuiDocView.mDrawLineColorButton.setDrawableColor(theColor);
        // if there is a document selection, change its color
        if (nuiDocView.getDoc().hasSelection())
            nuiDocView.getDoc().setSelectionLineColor(theColor);
    }
}
