/*
 * Runs a text field's body whenever the composer does not skip. The caller's modifier gets
 * FieldDefaults' minimum width and height, and a brush is built from the colors. The decoration
 * arguments are packed into a ContentLambdaBody under a fixed key. The text, change callback,
 * style, keyboard settings, brush and that body then go to s0.l_2.b.
 */
package app.compose.content

import androidx.compose.ui.Modifier
import com.adapty.ui.R

class ContentLambda(
    val modifier: Modifier,
    val colors: FieldColors,
    val value: String,
    val onValueChange: (String) -> Unit,
    val enabled: Boolean,
    val textStyle: b3.o0_2,
    val keyboardOptions: s0.b1_2,
    val keyboardActions: s0.a1,
    val singleLine: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val transformation: bd.n,
    val interactions: h0.l_2,
    val leading: Function2<f1.l_2, Int, Unit>,
    val trailing: Function2<f1.l_2, Int, Unit>,
    val placeholder: n1.c_2,
    val shape: y1.r0_2,
) : Function2<f1.l_2, Int, Unit> {

    override fun invoke(composer: f1.l_2, changed: Int) {
        // Nothing changed and the composer may skip this group.
        if ((changed and 3) == 2 && (composer as f1.p_2).x()) {
            (composer as f1.p_2).N()
        } else {
            pr.h_2.C(composer, R.string.default_error_message)
            d1.t0_2.b
            // FieldDefaults.minWidth and minHeight are passed ahead of the caller's modifier, so
            // every field gets the same minimum size rule.
            val sizedModifier = androidx.compose.foundation.layout.d_2.a(FieldDefaults.minWidth, FieldDefaults.minHeight, modifier)
            // The brush is built only from colors.brushColor, so changing the colors object
            // changes the brush.
            val brush = y1.t0_2(colors.brushColor)
            val body = n1.d_2.e(
                -288211827,
                ContentLambdaBody(
                    value,
                    enabled,
                    singleLine,
                    transformation,
                    interactions,
                    leading,
                    trailing,
                    placeholder,
                    shape,
                    colors
                ),
                composer
            )
            // value, enabled, singleLine, transformation and interactions go both to this call and
            // into the body, so keep them in step when editing. textStyle, keyboardOptions,
            // maxLines and minLines go only here.
            s0.l_2.b(value, onValueChange, sizedModifier, enabled, false, textStyle, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, transformation, null, interactions, brush, body, composer, 0, 196608, 4096)
        }
    }
}
