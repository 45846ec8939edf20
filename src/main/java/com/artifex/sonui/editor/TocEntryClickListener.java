/*
 * Table-of-contents item click handler. For an entry with a page, it builds a 1x1 link box at the
 * entry's point and closes the popup on phones. It then records scroll history and scrolls the PDF
 * view so the box sits at the top.
 */
package com.artifex.sonui.editor;

import android.graphics.RectF;
import android.view.View;
import android.widget.AdapterView;

import com.artifex.solib.SOLinkData;

public final class TocEntryClickListener implements AdapterView.OnItemClickListener {
    public final TocLoadCallback owner;

    public TocEntryClickListener(TocLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        TocItem tocItem = (TocItem) this.owner.tocHolder.items.get(position);
        NUIDocViewPdf docView;
        int jumpAmount;
        // Entries with a negative page number do nothing.
        if (tocItem.pageNumber >= 0) {
            // A 1x1 box at the entry's point lets it go through the box-based scroll calls: x 10,
            // y 20 gives (10,20)-(11,21).
            RectF mLinkBounds = new RectF(tocItem.x, tocItem.y, tocItem.x + 1.0f, tocItem.y + 1.0f);
            SOLinkData linkInfo = new SOLinkData(tocItem.pageNumber, mLinkBounds);
            if (Utilities.isPhoneDevice(this.owner.popup.context)) {
                this.owner.popup.dismissPopup();
            }
            docView = this.owner.popup.tocModel.pdfView;
            DocView pdfDocView = docView.getDocView();
            // Two history entries are pushed before scrolling: the current position, flagged true,
            // and the predicted target, scrollY minus the jump amount, flagged false; for example,
            // scrollY 500 and amount 300 give 200.
            pdfDocView.addHistory(pdfDocView.getScrollX(), pdfDocView.getScrollY(), pdfDocView.getScale(), true);
            jumpAmount = pdfDocView.scrollBoxToTopAmount(linkInfo.page, linkInfo.box);
            pdfDocView.addHistory(pdfDocView.getScrollX(), pdfDocView.getScrollY() - jumpAmount, pdfDocView.getScale(), false);
            pdfDocView.scrollBoxToTop(linkInfo.page, linkInfo.box);
            docView.updateUIAppearance();
        }
    }
}
