/*
 * Buttons inside the link dialogs end the session: kinds 0 and 1 confirm it, and any other kind
 * turns the most visible page into a page link before releasing it.
 */
package ub;

import android.view.View;

import com.artifex.sonui.editor.DocPdfView;

public final class LinkDialogButtonListener implements View.OnClickListener
{
    public final int kind;
    public final LinkEditSession session;

    public LinkDialogButtonListener(LinkEditSession linkEditSession, int kind) {
        this.kind = kind;
        this.session = linkEditSession;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v)
    {
        switch (this.kind) {
            case 0:
                this.session.confirm();
                return;
            case 1:
                this.session.confirm();
                return;
            default:
                LinkEditSession linkEditSession = this.session;
                // Adding 1 to the page index means index 4 becomes "#page=5".
                linkEditSession.linkText = "#page=" + (((DocPdfView) linkEditSession.pageView.getDocView()).getMostVisiblePage() + 1);
                // release does not set accepted, unlike confirm.
                linkEditSession.release();
                return;
        }
    }
}
