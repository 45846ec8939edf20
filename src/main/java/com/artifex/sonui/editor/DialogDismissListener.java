/*
 * Handles a dialog dismiss in one of two ways by mode: 0 treats target as a DocMuPdfPageView and
 * closes its edit, while any other mode treats target as an AlertDialogRunnable and reports done.
 */
package com.artifex.sonui.editor;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener{

	public final int mode;
	public final Object target;
	
	public DialogDismissListener (Object target, int mode)
	{
		this.mode = mode;
		this.target = target;
	}

	@Override
	public void onDismiss(DialogInterface dialoginterface)
	{
		switch (mode)
		{
			case 0:
			{
				DocMuPdfPageView docmupdfpageview = (DocMuPdfPageView) target;
				// An edit that is not marked accepted is reverted before the editor is stopped and
				// the view redrawn.
				if (!docmupdfpageview.editAccepted)
					DocMuPdfPageView.revertEdit(docmupdfpageview);
				docmupdfpageview.stopCurrentEditor();
				docmupdfpageview.invalidate();
				break;
			}
			
			default:
			{
				Utilities.currentDialog = null;
				((AlertDialogRunnable) target).docListener.done();
			}
		}
	}
}
