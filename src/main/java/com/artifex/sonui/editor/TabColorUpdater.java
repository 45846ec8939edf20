/*
 * Layout listener that runs once: on the first global layout pass it unregisters itself and
 * applies tab colours by the name of the tab at index in the given array. Unregistering first
 * keeps later layout passes from applying the colours again. index must lie within tabs.
 */
package com.artifex.sonui.editor;

import android.view.ViewTreeObserver;

public final class TabColorUpdater implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NUIDocView docView;
    public final ViewTreeObserver observer;
    public final NUIDocView.TabData[] tabs;
    public final int index;

    public TabColorUpdater(NUIDocView docView, ViewTreeObserver observer, NUIDocView.TabData[] tabs,
                           int index) {
        this.docView = docView;
        this.observer = observer;
        this.tabs = tabs;
        this.index = index;
    }

    @Override
    public void onGlobalLayout() {
        observer.removeOnGlobalLayoutListener(this);
        docView.setTabColors(tabs[index].name);
    }
}
