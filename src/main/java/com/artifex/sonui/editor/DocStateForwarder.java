/*
 * Forwards a NUIView's document state events to an activity. docLoaded calls the activity's
 * onDocLoaded, and done calls the static NUIActivity.handleDone with that activity.
 */
package com.artifex.sonui.editor;

public final class DocStateForwarder implements NUIView.DocStateListener {
    public final NUIActivity activity;

    public DocStateForwarder(NUIActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void docLoaded() {
        activity.onDocLoaded();
    }

    @Override
    public final void done() {
        NUIActivity.handleDone(this.activity);
    }
}
