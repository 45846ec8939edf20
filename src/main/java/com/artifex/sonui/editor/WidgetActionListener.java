/*
 * Handles the two buttons of a form-widget dialog on a PDF page view, chosen by mode: one opens
 * the widget for editing, the other removes it through the document's worker.
 */
package com.artifex.sonui.editor;

import android.view.View;

import com.artifex.solib.AnnotationTask;
import com.artifex.solib.MuPDFDoc;
import com.artifex.solib.MuPDFWidget;
import android.app.Dialog;

public final class WidgetActionListener implements View.OnClickListener {

	public final int mode;
	public final DocMuPdfPageView view;
	public final Dialog dialog;
	public final MuPDFWidget widget;

	@Override
	public void onClick(final View view) {
		switch (mode)
		{
			case 0: {
				// The edit flag is set before the dialog closes and the editor opens, so it is
				// already true during both steps.
				this.view.editRequested = true;
				this.dialog.dismiss();
				this.view.editWidget(widget);
				break;
			}
			default: {
				this.dialog.dismiss();
				((DocPdfView)this.view.getDocView()).setDeletingPage(this.view);
				MuPDFDoc doc = (MuPDFDoc)this.view.getDoc();
				int pageNumber = this.view.getPageNumber();
				// The selection is cleared before the task is handed to the worker, so no
				// selection is left pointing at the widget.
				doc.clearSelection();
				// The task runs through doc.worker rather than inline on this click.
				doc.worker.add(new AnnotationTask(doc, pageNumber, this.widget, 1));
				break;
			}
		}
	}

    public WidgetActionListener(final DocMuPdfPageView view, final Dialog dialog, final MuPDFWidget widget, final int mode) {
		super();
		this.mode = mode;
        this.view = view;
		this.dialog = dialog;
		this.widget = widget;
	}
}
