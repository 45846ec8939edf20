/*
 * Adapts the library TaskCallback to an EnumeratePdfTocListener. Each table-of-contents entry,
 * with its three ints, two strings and two floats, and the final done call are passed straight
 * through unchanged.
 */
package com.artifex.sonui.editor;

public final class TocEnumeratorAdapter implements com.artifex.solib.TaskCallback
{
    public final DocumentView.EnumeratePdfTocListener listener;

    public TocEnumeratorAdapter(final DocumentView.EnumeratePdfTocListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void done() {
        this.listener.done();
    }

    @Override
    public final void nextTocEntry(final int n, final int n2, final int n3, final String s, final String s2, final float n4, final float n5) {
        this.listener.nextTocEntry(n, n2, n3, s, s2, n4, n5);
    }
}
