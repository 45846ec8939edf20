/*
 * Handles the page context menu for one page of a DocListPagesView. Each action shows a wait
 * spinner, stores it on the view, and posts a PageActionRunnable with the matching code (2 for add
 * blank, 0 for delete, 1 for duplicate) to run 50 ms later.
 */
package com.artifex.sonui.editor;

import android.os.Handler;

public final class PageMenuActionListener implements PageMenu.ActionListener
    {
        public final int pageNumber;
        public final DocListPagesView pagesView;

        public PageMenuActionListener(DocListPagesView pagesView, int pageNumber)
        {
            this.pagesView = pagesView;
            this.pageNumber = pageNumber;
        }

        @Override
        public void onAddBlank()
        {
            pagesView.waitSpinner = Utilities.createAndShowWaitSpinner(pagesView.getContext());
            // new Handler() binds to the calling thread's looper, so the page edit runs later on
            // that same thread, after the thread has had a chance to draw the spinner.
            Handler handler = new Handler();
            handler.postDelayed(new PageActionRunnable(this, 2), 50);
        }

        @Override
        public void onDelete()
        {
            pagesView.waitSpinner = Utilities.createAndShowWaitSpinner(pagesView.getContext());
            Handler handler = new Handler();
            handler.postDelayed(new PageActionRunnable(this, 0), 50);
        }

        @Override
        public void onDuplicate()
        {
            pagesView.waitSpinner = Utilities.createAndShowWaitSpinner(pagesView.getContext());
            Handler handler = new Handler();
            handler.postDelayed(new PageActionRunnable(this, 1), 50);
        }
    }
