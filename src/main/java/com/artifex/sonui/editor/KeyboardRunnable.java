/*
 * Runnable with two jobs chosen by type. Type 0 tells the doc view the keyboard was shown or
 * hidden, runs and clears any pending show/hide runnable on the NUIDocView, then lays the view
 * out. Any other type starts a document search and bumps the search counter that SearchRunnable
 * later checks.
 */
package com.artifex.sonui.editor;

import com.artifex.solib.ArDkDoc;

public final class KeyboardRunnable implements Runnable {
    /**
     * For type 0 the keyboard visibility; for other types the flag passed to ArDkDoc.startSearch.
     */
    public final boolean showKeyboard;
    public final NUIDocView view;
    public final int type;

    public KeyboardRunnable(NUIDocView view, boolean showKeyboard, int i) {
        this.type = i;
        this.view = view;
        this.showKeyboard = showKeyboard;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
                DocView docView = view.getDocView();
                if (docView != null) {
                    docView.onShowKeyboard(this.showKeyboard);
                }

                if (view.mShowHideKeyboardRunnable != null) {
                    view.mShowHideKeyboardRunnable.run();
                    // Clearing it after the run makes the pending action fire only once.
                    view.mShowHideKeyboardRunnable = null;
                }

                view.layoutNow();
                return;
            default:
                NUIDocView hostView = view;
                ArDkDoc doc = hostView.getDoc();
                // Setting searchInProgress before startSearch stops a second search from starting
                // while one runs.
                if (doc != null && !hostView.searchInProgress) {
                    hostView.searchInProgress = true;
                    // The counter wraps: a value above 1000 resets to 0 and then becomes 1, so ids
                    // stay small.
                    if (hostView.searchCounter > 1000) {
                        hostView.searchCounter = 0;
                    }
                    int i = hostView.searchCounter + 1;
                    hostView.searchCounter = i;
                    doc.startSearch(this.showKeyboard);
                    NUIDocView.onSearchStarted(hostView);
                }
                return;
        }
    }
}
