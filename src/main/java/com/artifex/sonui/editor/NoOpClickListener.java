/*
 * Click listener that does nothing when its view is clicked.
 */
package com.artifex.sonui.editor;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
