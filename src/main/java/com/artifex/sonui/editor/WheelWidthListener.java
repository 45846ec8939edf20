/*
 * Reports a new line width each time the wheel changes, looking the width up in
 * InkLineWidthDialog.lineWidths by the wheel's current item.
 */
package com.artifex.sonui.editor;

import kankan.wheel.widget.WheelView;
import app.wheel.WheelScrollListener;

public final class WheelWidthListener implements WheelScrollListener
{
    public final InkLineWidthDialog.WidthChangedListener listener;

    public WheelWidthListener(InkLineWidthDialog.WidthChangedListener l)
    {
        listener = l;
    }

    @Override
    public void onChanged(WheelView wheelview)
    {
        InkLineWidthDialog.WidthChangedListener widthChangedListener = listener;
        // The current item is used directly as an index, so it must lie within lineWidths.
        float tempWidth =  InkLineWidthDialog.lineWidths[wheelview.getCurrentItem()];
        widthChangedListener.onWidthChanged(tempWidth);
    }
}
