/*
 * Posted task that reports the doc view's pending page to its host activity as the current page.
 */
package com.artifex.sonui.editor;

public final class CurrentPageRunnable implements Runnable
    {
        public final DocView view;

        public CurrentPageRunnable(DocView view)
        {
            this.view = view;
        }

        @Override
        public void run()
        {
            int page = view.pendingPage;
            // A negative pendingPage means no page is waiting, so nothing is reported.
            if (page >= 0)
            {
                view.mHostActivity.setCurrentPage(view, page);
            }
        }
    }
