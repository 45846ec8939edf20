/*
 * Scroll state for a wheel view: a Scroller drives the motion, the EventHandler ticks it and feeds
 * deltas to startScroll, and scrollPending marks a scroll in progress until the handler's
 * finishing pass clears it.
 */
package app.wheel;

import android.content.Context;
import android.view.GestureDetector;
import android.widget.Scroller;

import app.databinding.ScrollCallback;

import java.util.Iterator;

import kankan.wheel.widget.WheelView;

public final class WheelScroller {
    public ScrollCallback startScroll;
    public Context context;
    public GestureDetector gestureDetector;
    public Scroller scroller;
    public int scrollOffset;
    public float velocity;
    public boolean scrollPending;
    public EventHandler handler;

    public final void scrollBy(int distance) {
        Scroller scroller = this.scroller;
        // Any running animation is stopped and scrollOffset reset first, so the new 400 ms scroll
        // by distance reports deltas from 0.
        scroller.forceFinished(true);
        this.scrollOffset = 0;
        scroller.startScroll(0, 0, 0, distance, 400);
        EventHandler eventHandler = this.handler;
        eventHandler.removeMessages(0);
        eventHandler.removeMessages(1);
        this.handler.sendEmptyMessage(0);
        beginScrolling();
    }

    public final void beginScrolling() {
        // Guarded by scrollPending, so repeated calls during one scroll mark the view only once.
        if (!this.scrollPending) {
            this.scrollPending = true;
            WheelView wheelView = (WheelView) this.startScroll.owner;
            wheelView.h = true;
            Iterator it = wheelView.p.iterator();
            while (it.hasNext()) {
                ((WheelScrollListener) it.next()).getClass();
            }
        }
    }
}
