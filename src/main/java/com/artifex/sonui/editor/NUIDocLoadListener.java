/*
 * Finishes a doc view's initial layout the first time the session reports a selection change.
 * Layout completion is passed on to onLayoutChanged, and all other events are ignored.
 */
package com.artifex.sonui.editor;

import android.content.res.Resources;

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R;

public final class NUIDocLoadListener implements SODocSession.SODocSessionLoadListener {

    public final NUIDocView view;

    public NUIDocLoadListener(NUIDocView arg)
    {
        super();
        this.view = arg;
    }

    public final void onLayoutCompleted()
    {
        this.view.onLayoutChanged();
    }

    public final void onPageLoad(int pageNum)
    {
    }

    public final void onPageSizeChanged()
    {
    }

    public final void onSelectionChanged(int arg1, int arg2)
    {
        NUIDocView nuiDocView = this.view;
        // The listener removes itself first, so the scaling below runs only for the first
        // selection change.
        nuiDocView.mSession.removeLoadListener(this);
        float scale = 1.0F;

        // Outside reflow mode 1, the view's own scale-end handling is reused. In reflow mode 1 the
        // scale is set directly to 1.0, or to the page-width percentage when the page list is
        // visible; for example, 80 gives 0.8.
        if (nuiDocView.mDocView.getReflowMode() != 1) {

            nuiDocView.mDocView.onScaleEnd(null);

        } else {

            if (nuiDocView.usePagesView() && nuiDocView.isPageListVisible()) {
                    Resources res = nuiDocView.getResources();
                scale = res.getInteger(R.integer.sodk_editor_page_width_percentage) / 100f;
            }

            nuiDocView.mDocView.setScale(scale);
            nuiDocView.mDocView.scaleChildren(true);
        }

        if (nuiDocView.usePagesView())
            nuiDocView.mPageListView.fitToColumns();

        // Page positioning (EditorActionRunnable kind 0) is posted to run later, after the
        // immediate layout and the clearing of the pending flag below.
        nuiDocView.post(new EditorActionRunnable(nuiDocView, 0));
        nuiDocView.layoutNow();
        nuiDocView.mLayoutPending = false;
    }

    public final void onCancel() {
    }

    public final void onDocComplete() {
    }

    public final void onError(int arg1, int arg2) {
    }
}
