/*
 * Lets cancelling a dialog close out a link-edit session: onCancel calls confirm on the shared
 * session, which runs any pending action and wakes the waiting thread.
 */
package ub;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener
{
    public final int kind;
    public final LinkEditSession session;

    public CancelListener(LinkEditSession linkEditSession, int kind) {
        this.kind = kind;
        this.session = linkEditSession;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface)
    {
        // Both branches call confirm, so kind 0 and every other kind behave the same.
        switch (this.kind) {
            case 0:
                this.session.confirm();
                return;
            default:
                this.session.confirm();
                return;
        }
    }
}
