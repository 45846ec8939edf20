/*
 * Forwards a long click to the wrapped listener with the stored SheetTab in place of the pressed
 * view. It always returns true, so the long click is consumed whatever the wrapped listener
 * returns.
 */
package com.artifex.sonui.editor;

import android.view.View;

public final class SheetTabLongClickListener implements View.OnLongClickListener
{
    public final View.OnLongClickListener listener;
    public final SheetTab tab;

    public SheetTabLongClickListener(View.OnLongClickListener longClickListener, SheetTab sheetTab)
    {
        listener = longClickListener;
        tab = sheetTab;
    }

    @Override
    public final boolean onLongClick(View view)
    {
        boolean ret = true;
        listener.onLongClick(tab);
        return ret;
    }
}
