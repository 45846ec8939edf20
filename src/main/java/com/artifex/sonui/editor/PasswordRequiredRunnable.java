/*
 * Forwards a password request to the document listener of the owner's docView. Every mode, whether
 * 0, 1, 2 or any other value, makes the same onPasswordRequired call, so the mode value has no
 * effect on what runs.
 */
package com.artifex.sonui.editor;

public final class PasswordRequiredRunnable implements Runnable
{
    public final int mode;
    public final DocOpenLayoutListener owner;

    public PasswordRequiredRunnable(DocOpenLayoutListener docOpenLayoutListener, int mode) {
        this.mode = mode;
        this.owner = docOpenLayoutListener;
    }

    @Override
    public final void run()
    {
        switch (this.mode)
        {
            case 0:
                (owner).docView.mDocumentListener.onPasswordRequired();
                break;
            case 1:
                (owner).docView.mDocumentListener.onPasswordRequired();
                break;
            case 2:
            default:
                (owner).docView.mDocumentListener.onPasswordRequired();
                break;
        }
    }
}
