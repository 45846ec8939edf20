/*
 * Stores every argument of an AlertDialogContent call, including four packed color longs and three
 * composable slots for title, text and buttons. This lets the dialog content be replayed later as
 * a composable lambda over a Composer and a flags Int.
 */
package app.compose.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Lambda

class OutlinedButtonLambda(
    val modifier: Modifier,
    val title: ComposableLambda,
    val text: ComposableLambda,
    val shape: Shape,
    val containerColor: Long,
    val contentColor: Long,
    val titleContentColor: Long,
    val textContentColor: Long,
    val buttons: ComposableLambda,
    val changed: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as Composer
        (arg2 as Number).toInt()
        // The incoming flags are discarded. The captured changed value gets bit 0 set before
        // ComposerHelper.changedMask turns it into the dirty mask that is passed on.
        val dirty = ComposerHelper.changedMask(changed or 1)
        AlertDialogContent(
            modifier,
            title,
            text,
            shape,
            containerColor,
            contentColor,
            titleContentColor,
            textContentColor,
            buttons,
            composer,
            dirty,
        )
        return Unit
    }
}
