/*
 * Applies the author name entered in the author dialog: OK writes it into the document and then
 * persists it through the doc view, while cancel changes nothing.
 */
package com.artifex.sonui.editor;

import com.artifex.solib.ArDkDoc;

public final class AuthorDialogResultListener implements AuthorDialog.AuthorDialogListener {
	public final NUIDocView docView;
	public final ArDkDoc doc;

	@Override
	public void onCancel() {

	}

	@Override
	public void onOK(final String s) {
		// The document is updated first, then the same string is stored for later sessions through
		// the doc view.
		this.doc.setAuthor(s);
		this.docView.persistAuthor(s);
	}

    public AuthorDialogResultListener(final NUIDocView docView, final ArDkDoc doc) {
		super();
        this.docView = docView;
		this.doc = doc;
    }
}
