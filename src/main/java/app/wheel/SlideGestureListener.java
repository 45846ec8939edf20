/*
 * Gesture listener whose behaviour depends on kind: for a WheelScroller it turns flings into wheel
 * scroll animations and consumes scrolls, for a DocView it forwards double taps to its draw tool,
 * and for a SlideShowActivity it maps swipes and taps to slide navigation and a long press to
 * closing. Gestures a kind does not handle fall back to the default listener.
 */
package app.wheel;

import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.drawtools.DrawTool;

import com.artifex.sonui.editor.DocView;
import com.artifex.sonui.editor.SlideShowActivity;

public final class SlideGestureListener extends GestureDetector.SimpleOnGestureListener {
    // 0: wheel scroller, 1: document view, 2: slide show
    public final int kind;
    public final Object target;

    public SlideGestureListener(Object obj, int n) {
        this.kind = n;
        this.target = obj;
    }

    public final boolean onDoubleTap(MotionEvent motionEvent) {
        switch (this.kind) {
            case 1:
                DocView docView = (DocView) this.target;
                DrawTool drawTool = docView.K0;
                // Without a draw tool the double tap is reported as not handled.
                if (drawTool != null) {
                    new Point((int) motionEvent.getX(), (int) motionEvent.getY());
                    drawTool.handleDoubleTap();
                    return true;
                }
                return false;
            default:
                return super.onDoubleTap(motionEvent);
        }
    }

    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        switch (this.kind) {
            case 0:
                WheelScroller wheelScroller = (WheelScroller) this.target;
                // scrollOffset is reset so the first handler tick measures its delta from the
                // fling's start at 0.
                wheelScroller.scrollOffset = 0;
                // Vertical velocity is negated, and the Y limits span nearly the whole int range,
                // so only the Scroller's deceleration ends the fling.
                wheelScroller.scroller.fling(0, 0, 0, (int) (-velocityY), 0, 0, -2147483647, Integer.MAX_VALUE);
                EventHandler eventHandler = wheelScroller.handler;
                eventHandler.removeMessages(0);
                eventHandler.removeMessages(1);
                // Queued ticks are dropped and a fresh what 0 chain starts the animation.
                wheelScroller.handler.sendEmptyMessage(0);
                return true;
            case 2:
                float deltaY = motionEvent2.getY() - motionEvent.getY();
                float deltaX = motionEvent2.getX() - motionEvent.getX();
                // A swipe counts only when mostly horizontal, longer than 100 px and faster than
                // 100 px per second; e.g. deltaX -150, deltaY 20, velocityX -800 goes forward,
                // while a positive deltaX goes back.
                if (Math.abs(deltaX) > Math.abs(deltaY) && Math.abs(deltaX) > 100.0f && Math.abs(velocityX) > 100.0f) {
                    SlideShowActivity slideShowActivity = (SlideShowActivity) this.target;
                    if (deltaX > 0.0f) {
                        slideShowActivity.f.goBack();
                    } else {
                        slideShowActivity.f.goForward();
                    }
                }
                // Flings are consumed for slide shows even when they trigger no navigation.
                return true;
            default:
                return super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
        }
    }

    public final void onLongPress(MotionEvent motionEvent) {
        switch (this.kind) {
            case 2:
                ((SlideShowActivity) this.target).finish();
                return;
            default:
                super.onLongPress(motionEvent);
                return;
        }
    }

    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
        }
    }

    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (this.kind) {
            case 2:
                ((SlideShowActivity) this.target).f.goForward();
                // A single tap advances one slide but still reports the tap as unhandled.
                return false;
            default:
                return super.onSingleTapUp(motionEvent);
        }
    }
}
