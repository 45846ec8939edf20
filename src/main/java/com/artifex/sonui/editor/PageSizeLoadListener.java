/*
 * Load listener that reacts only to the first page-size change of the doc session: it posts
 * DispatchRunnable code 9 to the doc view's message queue and then unregisters itself. All other
 * load callbacks are empty.
 */
package com.artifex.sonui.editor;

public final class PageSizeLoadListener implements SODocSession.SODocSessionLoadListener
    {
        public final NUIDocView docView;

        public PageSizeLoadListener(NUIDocView docView)
        {
            super();
            this.docView = docView;
        }

        @Override
        public void onDocComplete() {
        }

        @Override
        public void onPageSizeChanged()
        {
            docView.post(new DispatchRunnable(this, 9));
            // Because the listener removes itself inside the callback, later page-size changes do
            // not post again, and the posted runnable runs after this callback returns.
            docView.mSession.removeLoadListener(this);
        }

        @Override
        public void onError(int phase, int error) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onSelectionChanged(int posStart, int posEnd) {
        }

        @Override
        public void onPageLoad(int count) {
        }

        @Override
        public void onLayoutCompleted() {
        }
    }
