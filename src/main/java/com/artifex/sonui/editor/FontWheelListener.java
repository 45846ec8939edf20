/*
 * Applies the wheel's current choice to the document selection. Mode 0 sets the font name from the
 * font wheel, and any other mode sets the size from the size wheel.
 */
package com.artifex.sonui.editor;

import com.artifex.solib.SODoc;

import kankan.wheel.widget.WheelView;
import app.wheel.WheelScrollListener;

/**
 * Applies the font name (mode 0) or the font size (other modes) chosen on a wheel
 * to the current selection.
 */
public final class FontWheelListener implements WheelScrollListener {
    public final EditFont font;
    public final int mode;

    public FontWheelListener(EditFont font, int mode) {
        this.mode = mode;
        this.font = font;
    }

    @Override
    public void onChanged(final WheelView wheel) {
        switch (mode) {
            case 0:
                String fontName = font.fontNames[font.fontWheel.getCurrentItem()];
                SODoc doc1 = (SODoc) font.doc;
                doc1.setSelectionFontName(fontName);
                break;
            default:
                String[] items = EditFont.fontSizes;
                String str = items[font.sizeWheel.getCurrentItem()];
                // Drops the last three characters and parses the rest as an integer, so each entry
                // must be digits plus a three-character suffix. For example, 12 plus a suffix
                // gives 12, which is widened to 12.0f.
                str = str.substring(0, str.length() - 3);

                SODoc doc = (SODoc) font.doc;
                float fontSize = Integer.parseInt(str);
                doc.setSelectionFontSize(fontSize);
                break;
        }
    }
}
