/*
 * Sends one session event to listeners, chosen by kind a: onLayoutCompleted for kind 0 and
 * onPageSizeChanged otherwise. It reaches the SODocSession through the holder's listener and does
 * nothing unless the session's d flag is set. Otherwise it notifies each listener in list l, in
 * list order, and then the single listener m if there is one.
 */
package com.artifex.solib;

import com.artifex.sonui.editor.SODocSession;
import com.artifex.sonui.editor.a6_2;

import loader.OpenHelperCallback;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class j1_2 implements Runnable {
    public final OpenHelperCallback b;
    public final int a;

    public j1_2(OpenHelperCallback holder, int kind) {
        this.a = kind;
        this.b = holder;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0: {
                a6_2 dv = (a6_2)b.listener;
                SODocSession sds = dv.a;
                boolean isDocumentOpen = sds.d;
                if (isDocumentOpen) {
                    boolean isPageLoaded = sds.d;
                    if (isPageLoaded) {
                        // Iterating a CopyOnWriteArrayList walks a snapshot. Listeners added or
                        // removed during these callbacks do not affect this loop and cause no
                        // ConcurrentModificationException.
                        Iterator it = ((CopyOnWriteArrayList)sds.l).iterator();

                        while (it.hasNext()) {
                            SODocSession.SODocSessionLoadListener element = (SODocSession.SODocSessionLoadListener)it.next();
                            element.onLayoutCompleted();
                        }

                        // The extra listener m is optional. It is called after the list, and only
                        // when it is not null.
                        SODocSession.SODocSessionLoadListener sodspl = sds.m;
                        if (sodspl != null) {
                            sodspl.onLayoutCompleted();
                        }
                    }
                }
                break;
            }
            default: {
                a6_2 dv = (a6_2)b.listener;
                SODocSession sds = dv.a;
                boolean isDocumentOpen = sds.d;
                if (isDocumentOpen) {
                    boolean isPageLoaded = sds.d;
                    if (isPageLoaded) {
                        Iterator it = ((CopyOnWriteArrayList)sds.l).iterator();

                        while (it.hasNext()) {
                            SODocSession.SODocSessionLoadListener element = (SODocSession.SODocSessionLoadListener)it.next();
                            element.onPageSizeChanged();
                        }

                        // Same ordering as in the layout case: listeners in l first, then m.
                        SODocSession.SODocSessionLoadListener sodspl = sds.m;
                        if (sodspl != null) {
                            sodspl.onPageSizeChanged();
                        }
                    }
                }
            }
        }
    }
}
