/*
 * When an external link is followed, records the current and target positions in history, then
 * scrolls the doc view so the link's box reaches the top.
 */
package com.artifex.sonui.editor;

import android.graphics.Rect;
import android.graphics.RectF;

public final class ExternalLinkScroller implements DocPageView.ExternalLinkListener {
    public final DocView docView;

    public ExternalLinkScroller(DocView docView) {
        this.docView = docView;
    }

    @Override // ExternalLinkListener
    public final void handleExternalLink(int page, Rect linkRect) {
        // The current scroll and scale go in with flag true. The position the scroll is about to
        // reach goes in with flag false. Both entries are added before the scroll itself happens.
        this.docView.addHistory(this.docView.getScrollX(), this.docView.getScrollY(),
                this.docView.mScale, true);
        int scrollOffset = this.docView.scrollBoxToTopAmount(page,
                new RectF(linkRect.left, linkRect.top, linkRect.right, linkRect.bottom));
        // The target Y is the current Y minus the amount the box must move. For example, scrollY
        // 1200 with an amount of 400 gives 800.
        this.docView.addHistory(this.docView.getScrollX(),
                this.docView.getScrollY() - scrollOffset, this.docView.mScale, false);
        this.docView.scrollBoxToTop(page,
                new RectF(linkRect.left, linkRect.top, linkRect.right, linkRect.bottom));
    }
}
