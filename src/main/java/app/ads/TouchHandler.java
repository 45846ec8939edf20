/*
 * Touch listener that dispatches on kind. Kind 0 defers to k00.a with an hx2 target. Any other
 * kind tracks finger releases on a qi.h_2 controller and never consumes the event.
 */
package app.ads;

import ads_mobile_sdk.hx2;
import ads_mobile_sdk.k00;

import android.view.MotionEvent;
import android.view.View;

public final class TouchHandler implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                return k00.a((hx2) obj, view, motionEvent);
            default:
                qi.h_2 controller = (qi.h_2) obj;
                controller.getClass();
                // Action 1 is MotionEvent.ACTION_UP. On each release, m is cleared if the last
                // release time o is more than 300 ms ago or in the future; then u() runs, and m
                // and o are reset for the next release. For example, releases 200 ms apart keep m
                // true when u() runs.
                if (motionEvent.getAction() == 1) {
                    long currentTimeMillis = System.currentTimeMillis() - controller.o;
                    if (!(currentTimeMillis >= 0 && currentTimeMillis <= 300)) {
                        controller.m = false;
                    }
                    controller.u();
                    controller.m = true;
                    controller.o = System.currentTimeMillis();
                }
                // Returning false lets the view go on handling the event.
                return false;
        }
    }
}
