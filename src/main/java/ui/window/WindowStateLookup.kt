/*
 * Looks up the window that hosts the current composition and wraps it with its view. The window
 * comes from a WindowProvider parent if there is one, otherwise from the Activity found by
 * unwrapping the context. It also defines a 30% black scrim and a function that composites it over
 * a given colour.
 */
package ui.window

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import r3.WindowProvider
import y1.ColorUtils
import y1.ColorValue
import z1.ColorSpaces

object WindowStateLookup {
    @JvmField
    val scrimColor = ColorUtils.fromComponents(0.0f, 0.0f, 0.0f, 0.3f, ColorSpaces.standard)
    @JvmField
    val offsetFunction: (ColorValue) -> ColorValue = { base ->
        ColorValue(ColorUtils.compositeOver(scrimColor, base.value))
    }

    @Composable
    fun rememberWindowState(): WindowViewState {
        val view = LocalView.current
        var window = (view.parent as? WindowProvider)?.window
        if (window == null) {
            var ctx: Context = LocalView.current.context
            // Unwrap the context chain until an Activity is found
            while (true) {
                when (ctx) {
                    is Activity -> {
                        window = ctx.window
                        break
                    }
                    is ContextWrapper -> ctx = (ctx as ContextWrapper).baseContext
                    else -> break
                }
            }
        }
        // The state is keyed on both view and window, so a change in either builds a new one. The
        // window may be null when no Activity is found.
        return remember(view, window) { WindowViewState(view, window) }
    }
}
