/*
 * Click handler for the page menu's add-blank item: it dismisses the popup before calling
 * onAddBlank on the menu's action listener.
 */
package com.artifex.sonui.editor;

import android.view.View;

public final class PageMenuBlankClick implements View.OnClickListener {

    public final PageMenu pageMenu;

    public PageMenuBlankClick(PageMenu pageMenu) {
        this.pageMenu = pageMenu;
    }

    @Override
    public void onClick(View v) {
        pageMenu.popup.dismiss();
        pageMenu.actionListener.onAddBlank();
    }
}
