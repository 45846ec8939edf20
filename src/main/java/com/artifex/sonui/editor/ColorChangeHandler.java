/*
 * Routes a picked colour string to one of three SODoc selection setters, chosen by the colorTarget
 * fixed at construction. Target 0 sets the line colour and 1 the font colour. Any other value sets
 * the background, except that the string "transparent", in any letter case, calls the
 * transparent-background setter instead of passing the text on.
 */
package com.artifex.sonui.editor;

import com.artifex.solib.SODoc;

public final class ColorChangeHandler implements ColorChangedListener {

    public final int colorTarget;
    public final SODoc doc;

    public ColorChangeHandler(SODoc doc, int colorTarget) {
        this.colorTarget = colorTarget;
        this.doc = doc;
    }

    @Override
    public void onColorChanged(String colorHex) {
        switch (colorTarget) {
            case 0:
                doc.setSelectionLineColor(colorHex);
                break;
            case 1:
                doc.setSelectionFontColor(colorHex);
                break;
            default:
                if (colorHex.equalsIgnoreCase("transparent"))
                    doc.setSelectionBackgroundTransparent();
                else
                    doc.setSelectionBackgroundColor(colorHex);
                break;
        }
    }
}
