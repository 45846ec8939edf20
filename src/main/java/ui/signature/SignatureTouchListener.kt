/*
 * Lets the user drag and pinch-zoom a view within its parent. ACTION_DOWN starts a drag, and a
 * second finger placed far enough away switches to zoom. Lifting any finger stops both. Each move
 * shifts translation or scale, then clamps the view's pivot point back inside the parent's bounds.
 */
package ui.signature

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.math.MathUtils
import kotlin.math.sqrt

class SignatureTouchListener(val view: View) : View.OnTouchListener {

    var lastX = 0f
    var lastY = 0f
    var mode = 0 // 0 = none, 1 = drag, 2 = zoom
    var scale = 1.0f
    /**
     * Finger distance at the last zoom step, used as the divisor for the next scale factor.
     */
    var spacing = 0f

    companion object {
        private const val MODE_NONE = 0
        private const val MODE_DRAG = 1
        private const val MODE_ZOOM = 2
        private const val MIN_SCALE = 0.3f
        private const val MAX_SCALE = 3.0f

        @JvmStatic
        fun calculateSpacing(event: MotionEvent): Float {
            if (event.pointerCount >= 2) {
                val x = event.getX(0) - event.getX(1)
                val y = event.getY(0) - event.getY(1)
                return sqrt((x * x + y * y).toDouble()).toFloat()
            }
            return 0f
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val parent = v.parent as ViewGroup
        // Keeps a scrolling parent from taking over the gesture mid-drag.
        parent.requestDisallowInterceptTouchEvent(true)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Screen coordinates stay steady while the view itself moves under the finger.
                lastX = event.rawX
                lastY = event.rawY
                mode = MODE_DRAG
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (mode == MODE_DRAG) {
                    val currentX = event.rawX
                    val currentY = event.rawY
                    val dx = currentX - lastX
                    val dy = currentY - lastY

                    val newX = v.translationX + dx
                    val newY = v.translationY + dy

                    // Pivot position in parent coordinates, which is the point kept inside the
                    // parent.
                    val absoluteX = v.left + v.pivotX + newX
                    val absoluteY = v.top + v.pivotY + newY

                    val clampedX = MathUtils.clamp(absoluteX, 0f, parent.width.toFloat())
                    val clampedY = MathUtils.clamp(absoluteY, 0f, parent.height.toFloat())

                    // Example: parent width 500, left 400, pivotX 50, newX 100 give absoluteX 550,
                    // clamped to 500, so translationX = 500 - 550 + 100 = 50.
                    v.translationX = clampedX - absoluteX + newX
                    v.translationY = clampedY - absoluteY + newY
                    lastX = currentX
                    lastY = currentY
                } else if (mode == MODE_ZOOM) {
                    val currentSpacing = calculateSpacing(event)
                    // Spacing was above 10 when zoom began and is only replaced by values above
                    // 10, so the divisor never nears zero. Example: spacing 100 and current 150
                    // give factor 1.5, and scale 2.5 becomes 3.75, then is clamped to 3.0.
                    if (currentSpacing > 10f) {
                        val scaleFactor = currentSpacing / spacing
                        spacing = currentSpacing
                        scale *= scaleFactor
                        scale = MathUtils.clamp(scale, MIN_SCALE, MAX_SCALE)
                        v.scaleX = scale
                        v.scaleY = scale

                        // Scaling can push the view's bounds outward, so the pivot is clamped
                        // again here, just as in a drag.
                        val absoluteX = v.left + v.pivotX + v.translationX
                        val absoluteY = v.top + v.pivotY + v.translationY

                        val clampedX = MathUtils.clamp(absoluteX, 0f, parent.width.toFloat())
                        val clampedY = MathUtils.clamp(absoluteY, 0f, parent.height.toFloat())

                        v.translationX += clampedX - absoluteX
                        v.translationY += clampedY - absoluteY
                    }
                }
                return true
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Fingers 10 px apart or closer leave the mode as it was, usually drag.
                spacing = calculateSpacing(event)
                if (spacing > 10f) {
                    mode = MODE_ZOOM
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                // The finger still down does not resume dragging until a new ACTION_DOWN.
                mode = MODE_NONE
                return true
            }
            else -> return true
        }
    }
}
