/*
 * Composes a divider from a captured modifier, border width and color whenever invoked with a
 * Composer.
 */
package app.compose.content

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import runtime.Composer
import runtime.ComposerHelper

class ModifierSizeLambda(
    val modifier: Modifier?,
    val borderWidth: Float,
    val color: Long,
    flags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Changed flags come from a fixed value, not from the incoming int.
        val changed = ComposerHelper.updateChangedFlags(55)
        Dividers.divider(modifier, borderWidth, color, composer, changed)
        return Unit
    }
}
