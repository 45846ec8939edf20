/*
 * Render listener that lowers a page layout's pendingRenders on each progress report. It forwards
 * the report to a delegate only when the count reaches exactly zero. Both modes behave the same
 * way.
 */
package com.artifex.sonui.editor;

import com.artifex.solib.SORenderListener;

public final class SlideShowProgressListener implements SORenderListener {
    public final int mode;
    public final SlideShowPageLayout layout;
    public final SORenderListener delegate;

    public SlideShowProgressListener(SlideShowPageLayout sectionPageLayout, SORenderListener renderer, int i8) {
        this.mode = i8;
        this.layout = sectionPageLayout;
        this.delegate = renderer;
    }

    @Override // com.artifex.solib.SORenderListener
    public final void progress(int current) {
        switch (this.mode) {
            case 0:
                // For example, with pendingRenders 3, the first two reports only decrement, and
                // the third reaches 0 and passes its current value to the delegate. Later reports
                // go below zero and are not forwarded.
                this.layout.pendingRenders--;
                if (this.layout.pendingRenders == 0) {
                    this.delegate.progress(current);
                }
                break;
            default:
                this.layout.pendingRenders--;
                if (this.layout.pendingRenders == 0) {
                    this.delegate.progress(current);
                }
                break;
        }
    }
}
