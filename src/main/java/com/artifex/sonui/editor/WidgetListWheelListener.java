/*
 * Receives the choice made in a list-wheel dialog for a PDF form widget and writes it into the
 * widget. A changed value is stored through the document's worker while this thread waits, then
 * the page is refreshed and the active editor is stopped.
 */
package com.artifex.sonui.editor;

import com.artifex.solib.DocEditTask;
import com.artifex.solib.MuPDFDoc;
import com.artifex.solib.MuPDFWidget;
import com.artifex.solib.Waiter;

public final class WidgetListWheelListener implements ListWheelDialog.ListWheelDialogListener {
	public final DocMuPdfPageView pageView;
	public final String originalValue;
	public final MuPDFWidget widget;

    public WidgetListWheelListener(DocMuPdfPageView view, String originalValue, MuPDFWidget widget) {
        super();
        this.pageView = view;
		this.originalValue = originalValue;
		this.widget = widget;
	}

    @Override
    public void onSelected(String string) {
		// Values are compared after trimming, so "Red " against " Red" counts as unchanged and
		// nothing is written; originalValue must not be null.
		if (!originalValue.trim().equals(string.trim())) {
        string = string.trim();
            widget.value = string;
            // The Waiter makes this thread block in doWait until the queued DocEditTask releases
            // it, so the page refresh below sees the new value.
            final Waiter waiter = new Waiter();
            widget.doc.worker.add(new DocEditTask(widget, string, waiter));
            waiter.doWait();
			((MuPDFDoc)pageView.getDoc()).updatePage(pageView.getPageNumber(), false);
        }
		this.pageView.invalidate();
        // afterEditorStopped runs only when stopPreviousEditor reports true.
        if (this.pageView.stopPreviousEditor()) {
			DocMuPdfPageView.afterEditorStopped(this.pageView);
        }
    }

    @Override
    public void cancel() {
        // The result of stopping is ignored here; editingIndex of -1 goes with the null
        // editingWidget to show no widget is being edited.
        this.pageView.stopPreviousEditor();
        this.pageView.editingWidget = null;
        this.pageView.editingIndex = -1;
        this.pageView.invalidate();
    }
}
