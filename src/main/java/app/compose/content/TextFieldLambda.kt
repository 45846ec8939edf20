/*
 * Captures every argument of TextFields.textField along with two changed masks and a default mask,
 * then replays that call with the supplied composer. Only the first mask gets bit 1 ORed in. Both
 * changed masks pass through f1.b_2.z, while defaultFlags is passed unchanged.
 */
package app.compose.content

import androidx.compose.ui.Modifier

class TextFieldLambda(
    val value: String,
    val onValueChange: (String) -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val textStyle: b3.o0_2,
    val leading: Function2<f1.l_2, Int, Unit>,
    val trailing: Function2<f1.l_2, Int, Unit>,
    val placeholder: n1.c_2,
    val transformation: bd.n,
    val keyboardOptions: s0.b1_2,
    val keyboardActions: s0.a1,
    val singleLine: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val shape: y1.r0_2,
    val colors: FieldColors,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int
) : Function2<f1.l_2, Int, Unit> {

    override fun invoke(composer: f1.l_2, changed: Int) {
        val flags = f1.b_2.z(changedFlags or 1)
        val flags1 = f1.b_2.z(changedFlags1)
        // Arguments are passed in a different order from the constructor's: leading, trailing and
        // placeholder come before transformation. Keep this order aligned with
        // TextFields.textField's parameters when adding or moving any of them.
        TextFields.textField(
            value,
            onValueChange,
            modifier,
            enabled,
            textStyle,
            leading,
            trailing,
            placeholder,
            transformation,
            keyboardOptions,
            keyboardActions,
            singleLine,
            maxLines,
            minLines,
            shape,
            colors,
            composer,
            flags,
            flags1,
            defaultFlags
        )
    }
}
