/*
 * Replays a Scrim call with the stored color, dismiss callback and visibility, building the dirty
 * mask from the captured changed value with bit 0 set.
 */
package app.compose.content

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class TintedIconLambda(
    val color: Long,
    val onDismissRequest: Function0<*>,
    val visible: Boolean,
    val changed: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as Composer
        (arg2 as Number).toInt()
        val dirty = ComposerHelper.changedMask(changed or 1)
        Scrim(color, onDismissRequest, visible, composer, dirty)
        return Unit
    }
}
