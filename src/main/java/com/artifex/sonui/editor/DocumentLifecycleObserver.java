/*
 * Maps the lifecycle's destroy, pause and resume events onto the matching DocumentView calls,
 * passing null to onPause. The documentView field is not set in this class, so it must be assigned
 * before the owner reaches any of these events.
 */
package com.artifex.sonui.editor;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class DocumentLifecycleObserver implements LifecycleObserver {

    public DocumentView documentView;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        documentView.onDestroy();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        documentView.onPause(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        documentView.onResume();
    }
}
