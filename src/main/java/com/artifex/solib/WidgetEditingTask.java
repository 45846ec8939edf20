/*
 * Changes the widget's editing flag, refreshes it with update and then releases the waiting caller
 * through callback.done; run has nothing to do.
 */
package com.artifex.solib;

/**
 * Sets the editing state of a widget.
 */
public final class WidgetEditingTask extends PageTask {
    public final Waiter callback;
    public final MuPDFWidget widget;
    public final boolean editing;

    public WidgetEditingTask(MuPDFWidget widget, boolean editing, Waiter callback) {
        this.widget = widget;
        this.editing = editing;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        widget.pdfWidget.setEditing(editing);
        widget.pdfWidget.update();
        // Reached only if both widget calls return normally.
        callback.done();
    }

    @Override
    public final void run() {
    }
}
