/*
 * Replays e0_2.a with the captured modifier, offsets, content and changedFlags, setting the lowest
 * bit of flags before f1.b_2.z. The changed argument of invoke is unused.
 */
package app.compose.content

import androidx.compose.ui.Modifier
import app.compose.content.e0_2

class ModifierSlotLambda(
    val modifier: Modifier,
    val startOffset: Long,
    val endOffset: Long,
    val content: n1.c_2,
    val flags: Int,
    val changedFlags: Int,
) : Function2<f1.l_2, Int, Unit> {
    override fun invoke(composer: f1.l_2, changed: Int) {
        val changedValue = f1.b_2.z(flags or 1)
        e0_2.a(
            modifier,
            startOffset,
            endOffset,
            content,
            composer,
            changedValue,
            changedFlags,
        )
    }
}
