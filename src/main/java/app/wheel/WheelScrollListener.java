/*
 * Called with the wheel view when a flagged scroll finishes.
 */
package app.wheel;

import kankan.wheel.widget.WheelView;

public interface WheelScrollListener {
    void onChanged(WheelView wheelView);
}
