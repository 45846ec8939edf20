/*
 * Stops the checkbox editor and then tells the editor's listener that it has stopped;
 * CheckboxInputFilter posts this runnable when a newline is typed.
 */
package com.artifex.sonui.editor;

public final class StopEditorRunnable implements Runnable {
    public final CheckboxInputFilter owner;

    public StopEditorRunnable(CheckboxInputFilter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.editor.stop();
        owner.editor.mEditorListener.onStopped();
    }
}
