/*
 * Click handler for the page menu's delete item: it dismisses the popup before calling onDelete on
 * the menu's action listener.
 */
package com.artifex.sonui.editor;

import android.view.View;

public final class PageMenuDeleteClick implements View.OnClickListener {

    public final PageMenu pageMenu;

    public PageMenuDeleteClick(PageMenu pageMenu) {
        this.pageMenu = pageMenu;
    }

    @Override
    public void onClick(View v) {
        pageMenu.popup.dismiss();
        pageMenu.actionListener.onDelete();
    }
}
