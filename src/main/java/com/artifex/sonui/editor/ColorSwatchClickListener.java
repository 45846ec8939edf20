/*
 * Handles a click on a colour swatch in a ColorDialog: the swatch view's tag string goes to the
 * dialog's colour listener, and then the dialog is dismissed. Both branches of the mode switch do
 * the same thing, so the mode value does not change the result.
 */
package com.artifex.sonui.editor;

import android.view.View;

public final class ColorSwatchClickListener implements android.view.View.OnClickListener
{
    public final ColorDialog dialog;
    public final int mode;

    public ColorSwatchClickListener(ColorDialog dialog, int mode)
    {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        switch (this.mode)
        {
            case 0:
                ColorDialog dialog = this.dialog;
                String color = (String) v.getTag();
                // The listener is called before onDismiss, so the colour change is reported while
                // the dialog is still open.
                dialog.colorListener.onColorChanged(color);
                dialog.onDismiss();
                break;

            default:
                String colorTag = (String)v.getTag();
                ColorDialog dialog2 = this.dialog;
                (dialog2).colorListener.onColorChanged(colorTag);
                dialog2.onDismiss();
                break;
        }
    }
}
