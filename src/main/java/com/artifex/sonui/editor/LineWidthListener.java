/*
 * Applies a width chosen in the ink line width dialog: it always becomes the DocView's
 * annotation-mode thickness, and it is also set on the current selection when the document has
 * one.
 */
package com.artifex.sonui.editor;

import com.artifex.solib.ArDkDoc;

public final class LineWidthListener implements InkLineWidthDialog.WidthChangedListener
{
    public final NUIDocView nuiDocView;
    public final DocView docView;

    public LineWidthListener(NUIDocView nuiDocView, DocView docView)
    {
        this.nuiDocView = nuiDocView;
        this.docView = docView;
    }

    @Override
    public final void onWidthChanged(float width)
    {
        docView.setAnnotModeLineThickness(width);
        NUIDocView view = this.nuiDocView;
        ArDkDoc doc = view.getDoc();

        if (doc.hasSelection()) {
            doc.setSelectionLineWidth(width);
        }
    }
}
