/*
 * Forwards a click to the ink color dialog's listener, passing the clicked view's tag, which must
 * be a String color.
 */
package com.artifex.sonui.editor;

import android.view.View;

public final class ColorTagClickListener implements View.OnClickListener {
    public final InkColorDialog dialog;

    public ColorTagClickListener(InkColorDialog d) {
        dialog = d;
    }

    @Override
    public void onClick(View view) {
        dialog.colorListener.onColorChanged((String)view.getTag());
    }
}
