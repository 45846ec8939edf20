/*
 * Draws an Android Drawable as a Compose Painter. When the drawable invalidates itself, its
 * callback bumps a state counter that onDraw reads, so Compose draws it again. The callback also
 * refreshes the intrinsic size. Scheduled frames go to a main-looper handler. The remember hooks
 * attach the callback, make the drawable visible and start any animation, and forgetting or
 * abandoning the painter reverses all three.
 */
package paint

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * A [Painter] that draws an Android [Drawable].
 */
class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {
    /**
     * Read in onDraw and bumped on each invalidation; its value carries no meaning.
     */
    private var drawInvalidateTick by mutableStateOf(0)
    private var drawableIntrinsicSize by mutableStateOf(
        // Unspecified when the drawable reports no intrinsic size
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }
    )

    /**
     * Built once, on first use, which is when the painter is remembered.
     */
    private val callback: Drawable.Callback by lazy {
        // Invoking the provider gives a Handler on the main looper.
        val handler = MainHandlerProvider()
        object : Drawable.Callback {
            override fun invalidateDrawable(d: Drawable) {
                // Bumping the tick makes the next frame redraw the drawable
                drawInvalidateTick++
                drawableIntrinsicSize =
                    if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                        Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
                    } else {
                        Size.Unspecified
                    }
            }

            override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
                // Drawable schedule times are in uptime milliseconds, the same base postAtTime
                // uses.
                handler.postAtTime(what, time)
            }

            override fun unscheduleDrawable(d: Drawable, what: Runnable) {
                handler.removeCallbacks(what)
            }
        }
    }

    override val intrinsicSize: Size
        get() = drawableIntrinsicSize

    init {
        // Only apply bounds when the drawable reports an intrinsic size
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    /**
     * Returning true tells Compose the drawable applies the filter itself.
     */
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun onRemembered() {
        drawable.callback = callback
        // The second argument asks an animated drawable to restart from its beginning.
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun onAbandoned() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        // Detaching stops the drawable from calling back into this painter once it leaves
        // composition.
        drawable.callback = null
    }

    override fun onForgotten() {
        onAbandoned()
    }

    override fun DrawScope.onDraw() {
        // Reading the tick makes this draw run again when the drawable invalidates
        drawInvalidateTick

        drawIntoCanvas { canvas ->
            drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
            try {
                // save and restore in finally keep the drawable's drawing from leaving state on
                // the shared canvas.
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps Compose alpha 0..1 to 0..255: 0.5 gives 127.5, which rounds to 128, and a value of
        // 1.2 gives 306, which is clamped to 255.
        drawable.alpha = (alpha * 255)
            .roundToInt()
            .coerceIn(0, 255)
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // Passes on the drawable's own answer on whether the direction change altered its
        // appearance.
        return drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
            },
        )
    }
}
