/*
 * Answers the password prompt raised while a document loads: OK passes the password to the
 * document, cancel aborts the load and tells every load listener.
 */
package com.artifex.sonui.editor;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PasswordDialogCallback implements Utilities.passwordDialogListener {

	public final DocViewHelper loader;

	@Override
	public void onCancel() {
		// The load is aborted before listeners hear about it, so they see a load that has already
		// stopped.
		this.loader.session.doc.abortLoad();
		SODocSession doc = this.loader.session;
		if (doc.loading) {
			// Iterating a CopyOnWriteArrayList walks a snapshot, so a listener that unregisters
			// itself here cannot break the loop.
			for (SODocSession.SODocSessionLoadListener l : (CopyOnWriteArrayList<SODocSession.SODocSessionLoadListener>) doc.loadListeners) {
				l.onCancel();
			}
			if (doc.loadListener != null)
				doc.loadListener.onCancel();
		}
		// The session is marked cancelled even when it was no longer loading and no listener was
		// told.
		doc.cancelled = true;
	}

	@Override
	public void onOK(final String password) {
		this.loader.session.doc.providePassword(password);
	}

    public PasswordDialogCallback(final DocViewHelper loader) {
		super();
        this.loader = loader;
    }
}
