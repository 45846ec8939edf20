/*
 * Runs one of several deferred actions chosen by an integer type: 0 re-renders the current
 * document view if there is one, 1 through 6 do nothing, 7 loads emoji support inside a trace
 * section, and any other value calls zzkm.zzc().
 */
package com.artifex.sonui.editor;

import android.os.Trace;

import com.google.android.gms.internal.measurement.zzkm;

import java.lang.reflect.Method;

import emoji.EmojiLoader;
import tracing.TraceHelper;

public final class DeferredInitRunnable implements Runnable {
    public final int type;

    /**
     * Type 8 matches no case, so DEFAULT runs the zzkm.zzc() branch.
     */
    public static final DeferredInitRunnable DEFAULT = new DeferredInitRunnable(8);
    public DeferredInitRunnable(int typeId){
        type = typeId;
    }

    @Override
    public void run() {
        switch(type){
            case 0:
                NUIDocView view = NUIDocView.currentNUIDocView();
                if (view != null)
                    view.triggerRender();
                return;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return;
            case 7:
                try {
                    // reading the field makes sure the trace helper is initialized
                    Method traceMethod = TraceHelper.traceMethod;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // Loading happens only when EmojiLoader reports it is configured; otherwise
                    // the section is opened and closed with no work in it.
                    if (EmojiLoader.isConfigured()) {
                        EmojiLoader.get().load();
                    }
                } catch (Throwable e) {
                    // The trace section is ended before rethrowing, so beginSection and endSection
                    // stay paired when loading fails.
                    Method traceMethod = TraceHelper.traceMethod;
                    Trace.endSection();
                    throw e;
                }
                Trace.endSection();
                return;

            default:
                zzkm.zzc();
                return;
        }
    }
}
