/*
 * Deferred page edit for the page-list view, run after PageMenuActionListener has shown a wait
 * spinner. The action code picks the operation on the SODoc behind the view, applied to the menu's
 * page number: 0 deletes the page, 1 duplicates it, and any other code inserts a blank page.
 */
package com.artifex.sonui.editor;

import com.artifex.solib.SODoc;

public final class PageActionRunnable implements Runnable
        {
            public final PageMenuActionListener owner;
            public final int action;

            public PageActionRunnable(PageMenuActionListener owner, int action)
            {
                this.action = action;
                this.owner = owner;
            }

            @Override
            public void run()
            {
                switch (action)
                {
                    case 0:
                    {
                        PageMenuActionListener listener = owner;
                        SODoc doc = (SODoc)(listener.pagesView.getDoc());
                        doc.deletePage(listener.pageNumber);
                        // After a delete, the page number is recorded in deletedPage on the view,
                        // whereas the other two actions pass it to onPageMoved.
                        listener.pagesView.deletedPage = listener.pageNumber;
                        break;
                    }
                    case 1:
                    {
                        PageMenuActionListener listener = owner;
                        SODoc doc = (SODoc)(listener.pagesView.getDoc());
                        doc.duplicatePage(listener.pageNumber);
                        // onPageMoved receives the same page number that was duplicated.
                        listener.pagesView.onPageMoved(listener.pageNumber);
                        break;
                    }
                    default: // case 2:
                    {
                        PageMenuActionListener listener = owner;
                        SODoc doc = (SODoc)(listener.pagesView.getDoc());
                        doc.addBlankPage(listener.pageNumber);
                        listener.pagesView.onPageMoved(listener.pageNumber);
                        break;
                    }
                }

            }
        }
