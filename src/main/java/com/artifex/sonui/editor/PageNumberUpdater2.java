/*
 * Refreshes the page-number label of a NUIDocView unless the view has finished. It sets the text,
 * measures it, and sizes the enclosing box to the measured width and height. It then updates the
 * custom UI and reports the current page to the change-page listener if one is set.
 */
package com.artifex.sonui.editor;

public final class PageNumberUpdater2 implements Runnable {

    public final NUIDocView docView;

    public PageNumberUpdater2(NUIDocView docView) {
        this.docView = docView;
    }

    @Override
    public void run() {
        NUIDocView view = docView;
        if (view.mFinished)
            return;

        view.mPageNumberText.setText(view.getPageNumberDisplayText());
        // Zero measure specs are UNSPECIFIED, so the text reports its natural size, which the box
        // below then copies.
        view.mPageNumberText.measure(0, 0);
        view.mPageNumberBox.getLayoutParams().width = view.mPageNumberText.getMeasuredWidth();
        view.mPageNumberBox.getLayoutParams().height = view.mPageNumberText.getMeasuredHeight();
        view.doUpdateCustomUI();

        if (view.mChangePageListener != null) {
            view.mChangePageListener.onPage(view.mCurrentPageNum);
        }
    }
}
