/*
 * Moves the underline between the tab labels of a NUIDocView selector. The previously selected
 * label, if there is one, has the underline bit cleared while its other paint flags are kept. The
 * newly selected item becomes mSelectedTabText, with flag value 8 OR'd into its flags. The
 * selected item view must be a TextView, or the cast throws ClassCastException.
 */
package com.artifex.sonui.editor;

import android.graphics.Paint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public final class TabSelectionListener implements AdapterView.OnItemSelectedListener {

    public final NUIDocView docView;

    public TabSelectionListener(NUIDocView docView) {
        this.docView = docView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        NUIDocView view2 = this.docView;
        // The previous tab loses its underline and keeps its other flags.
        if (view2.mSelectedTabText != null) {
            int initialFlags = view2.mSelectedTabText.getPaintFlags();
            view2.mSelectedTabText.setPaintFlags(initialFlags & ~Paint.UNDERLINE_TEXT_FLAG);
        }

        TextView tv = (TextView) view;
        view2.mSelectedTabText = tv;
        int flags = tv.getPaintFlags();
        view2.mSelectedTabText.setPaintFlags(flags | 8);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
