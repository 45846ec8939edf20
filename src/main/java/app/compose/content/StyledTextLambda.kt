/*
 * Stores every parameter of a TextDrawer.styledText call so the call can be replayed later as a
 * composable lambda over a Composer and a flags Int. Color, font size, letter spacing and line
 * height are kept as packed longs, and overflow as an Int.
 */
package app.compose.content

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import kotlin.jvm.internal.Lambda

class StyledTextLambda(
    val text: AnnotatedString,
    val modifier: Modifier,
    val color: Long,
    val fontSize: Long,
    val fontWeight: FontWeight?,
    val fontFamily: FontFamily?,
    val letterSpacing: Long,
    val textDecoration: TextDecoration?,
    val textAlign: TextAlign?,
    val lineHeight: Long,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val inlineContent: Map<*, *>,
    val onTextLayout: Function1<*, *>,
    val style: TextStyle,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as Composer
        (arg2 as Number).toInt()
        // The incoming flags are discarded. The first changed word gets bit 0 set before
        // ComposerHelper.changedMask converts it, the second word is converted unchanged, and the
        // defaults mask is passed on exactly as stored.
        val dirty = ComposerHelper.changedMask(changed or 1)
        val dirty1 = ComposerHelper.changedMask(changed1)
        TextDrawer.styledText(
            text,
            modifier,
            color,
            fontSize,
            fontWeight,
            fontFamily,
            letterSpacing,
            textDecoration,
            textAlign,
            lineHeight,
            overflow,
            softWrap,
            maxLines,
            minLines,
            inlineContent,
            onTextLayout,
            style,
            composer,
            dirty,
            dirty1,
            defaults,
        )
        return Unit
    }
}
