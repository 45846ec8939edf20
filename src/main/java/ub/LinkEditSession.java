/*
 * Holds the state shared by the link-edit listeners and a thread that waits on this object. Both
 * exit paths run the top pending action if there is one, then notify the waiter; only confirm sets
 * accepted.
 */
package ub;

import com.artifex.sonui.editor.DocPdfPageView;

import java.util.Stack;

public final class LinkEditSession implements tb.LinkEditor
{
    public boolean accepted;
    public String linkText;
    public DocPdfPageView pageView;
    public Stack pendingActions;

    public final void confirm()
    {
        // The size check turns an empty stack into a no-op instead of an EmptyStackException.
        if (this.pendingActions.size() > 0) {
            ((Runnable) this.pendingActions.pop()).run();
        }
        // Wake the thread waiting on this session.
        synchronized (this)
        {
            this.accepted = true;
            notify();
        }
    }

    public final void release()
    {
        if (this.pendingActions.size() > 0) {
            ((Runnable) this.pendingActions.pop()).run();
        }
        synchronized (this) {
            notify();
        }
    }
}
