/*
 * Click handler for the page menu's duplicate item: it dismisses the popup before calling
 * onDuplicate on the menu's action listener.
 */
package com.artifex.sonui.editor;

import android.view.View;

public final class PageMenuDuplicateClick implements View.OnClickListener {

    public final PageMenu pageMenu;

    public PageMenuDuplicateClick(PageMenu pageMenu) {
        this.pageMenu = pageMenu;
    }

    @Override
    public void onClick(View v) {
        pageMenu.popup.dismiss();
        pageMenu.actionListener.onDuplicate();
    }
}
