/*
 * A one-shot global-layout callback that runs a page action chosen by mode on the next layout
 * pass. Every branch first removes this listener from the stored observer, so the action runs only
 * once. The target is cast to DocView for modes 0 and 1, and to NUIDocView for any other mode.
 */
package com.artifex.sonui.editor;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class GlobalLayoutAction implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int mode;
    public final ViewGroup target;
    public final ViewTreeObserver observer;
    public final int pageNum;

    public GlobalLayoutAction(ViewGroup target_1, ViewTreeObserver observer_1, int index, int action)
      {
          super();
          this.mode = action;
          this.target = target_1;
          this.observer = observer_1;
          this.pageNum = index;
      }

    public final void onGlobalLayout()
    {
        switch (this.mode) {
            case 0:
                ViewTreeObserver viewTreeObserver = this.observer;
                viewTreeObserver.removeOnGlobalLayoutListener(this);
                DocView dv = (DocView)this.target;
                int pageNum = this.pageNum;
                // Mode 0 shows the page menu for the stored page and makes that page the host
                // activity's current page.
                dv.doPageMenu(pageNum);
                dv.mHostActivity.setCurrentPage(dv, pageNum);
                break;
            case 1:
                viewTreeObserver = this.observer;
                viewTreeObserver.removeOnGlobalLayoutListener(this);
                pageNum = this.pageNum;
                dv = (DocView)this.target;
                // Mode 1 scrolls to the stored page as it would after a scale change, then
                // requests another layout.
                dv.scrollAfterScaleEnd(0, pageNum);
                dv.requestLayout();
                break;
            default:
                viewTreeObserver = this.observer;
                viewTreeObserver.removeOnGlobalLayoutListener(this);
                NUIDocView docView = (NUIDocView)this.target;
                // Nothing is updated once the doc view has finished.
                if (!docView.mFinished) {
                    // -1 means "use the most visible page"
                    pageNum = this.pageNum != -1 ? this.pageNum :
                            docView.mDocView.getMostVisiblePage();
                    // The page list is moved to the page, fitted to its columns and laid out at
                    // once, and then the custom UI is refreshed.
                    docView.mPageListView.setCurrentPage(pageNum);
                    docView.mPageListView.scrollToPage(pageNum, false);
                    docView.mPageListView.fitToColumns();
                    docView.mPageListView.layoutNow();
                    docView.doUpdateCustomUI();
                }
                break;
        }
    }
}
