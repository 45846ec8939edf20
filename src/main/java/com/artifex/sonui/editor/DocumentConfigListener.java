/*
 * Passes configuration changes from the component callbacks on to the document view's
 * onConfigurationChange. The low-memory and trim-memory callbacks are accepted and do nothing,
 * whatever the trim level.
 */
package com.artifex.sonui.editor;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class DocumentConfigListener implements ComponentCallbacks2 {

    public final DocumentView documentView;

    public DocumentConfigListener(DocumentView documentView) {
        this.documentView = documentView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        documentView.onConfigurationChange(newConfig);
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
    }
}
