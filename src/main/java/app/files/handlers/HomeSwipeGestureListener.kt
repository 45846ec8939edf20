/*
 * Detects a left swipe across the home gesture overlay and moves the pager to its second page. The
 * start point saved on gesture start is compared with the end point on gesture end. In-progress
 * and cancelled gestures do nothing.
 */
package app.files.handlers

import android.gesture.GestureOverlayView
import android.view.MotionEvent
import androidx.viewpager2.widget.ViewPager2
import com.brivenia.docreader.ui.fragment.HomeFragment

internal class HomeSwipeGestureListener(private val fragment: HomeFragment) : GestureOverlayView.OnGestureListener {
    /**
     * These hold the last recorded start point, so a null start event leaves the previous
     * gesture's values in place.
     */
    private var startX = 0.0f
    private var startY = 0.0f

    override fun onGesture(view: GestureOverlayView?, event: MotionEvent?) {
    }

    override fun onGestureCancelled(view: GestureOverlayView?, event: MotionEvent?) {
    }

    override fun onGestureEnded(view: GestureOverlayView?, event: MotionEvent?) {
        if (event != null) {
            val x = event.x
            val y = event.y
            val deltaX = x - startX
            val deltaY = y - startY
            val width = (fragment.binding.d as GestureOverlayView).width
            (fragment.binding.d as GestureOverlayView).height
            // A mostly horizontal leftward swipe that starts in the right 30% switches to page 1
            if (startX > width * 0.7) {
                val swipeThreshold = -100.0f
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    // For example, a 1000 px overlay with a start at x=800 and an end at x=650, y
                    // moved 20, gives deltaX -150, which is below -100, so the page switches.
                    if (deltaX < swipeThreshold) {
                        (fragment.binding.c as ViewPager2).currentItem = 1
                        return
                    }
                }
            }
        }
    }

    override fun onGestureStarted(view: GestureOverlayView?, event: MotionEvent?) {
        if (event != null) {
            startX = event.x
            startY = event.y
        }
    }
}
