/*
 * Stores every argument of a YPagerContentSecondary call so that the call can be replayed later as
 * a composable lambda that takes a Composer and a change-flags Int.
 */
package app.compose.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Lambda

class ActionButtonLambda(
    val onClick: Function0<*>,
    val modifier: Modifier,
    val enabled: Boolean,
    val shape: Shape,
    val colors: ButtonColors,
    val contentPadding: PaddingValues,
    val content: Function3<*, *, *, *>,
    val changed: Int,
    val defaults: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as Composer
        (arg2 as Number).toInt()
        // The incoming flags are discarded. The dirty mask is built from the captured changed
        // value, with bit 0 set before ComposerHelper.changedMask converts it.
        val dirty = ComposerHelper.changedMask(changed or 1)
        YPagerContentSecondary(onClick, modifier, enabled, shape, colors, contentPadding, content, composer, dirty, defaults)
        return Unit
    }
}
