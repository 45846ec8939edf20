/*
 * Moves to page b in one of two ways, chosen by kind a. With kind 0, the page is stored on the
 * holder's ArDkDoc (when present) and passed to the listener's c method, and listener a() is also
 * called when flag c is set. With any other kind, a DocView is scrolled to the page, with c as the
 * animate flag.
 */
package com.artifex.solib;

import com.artifex.sonui.editor.DocView;
import com.artifex.sonui.editor.a6_2;

import loader.OpenHelperCallback;

public final class h1_2 implements Runnable {
    public final Object d;
    public final int b, a;
    public final boolean c;

    public h1_2(Object target, int page, boolean animate, int kind) {
        this.a = kind;
        this.d = target;
        this.b = page;
        this.c = animate;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0: {
                OpenHelperCallback holder = (OpenHelperCallback)d;
                ArDkDoc doc = (ArDkDoc)holder.doc;
                int p = b;
                if (doc != null) {
                    // A null doc is allowed; in that case only the listener is told about the
                    // page.
                    doc.a = p;
                }
                a6_2 dv = (a6_2)holder.listener;
                dv.c(p);
                if (c) {
                    dv.a();
                }
                break;
            }
            default: {
                boolean doAnimateScroll = c;
                DocView la = (DocView)d;
                la.scrollToPage(b, doAnimateScroll, false);
                break;
            }
        }
    }
}
