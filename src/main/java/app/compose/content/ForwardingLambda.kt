/*
 * Replays d5.a with the thirteen captured values and the composer passed in, so one call can be
 * repeated later. The changed argument of invoke is not used.
 */
package app.compose.content

import app.compose.content.d5
import j0.h1_2

class ForwardingLambda(
    val content: Function2<f1.l_2, Int, Unit>,
    val startIcon: n1.c_2,
    val endIcon: n1.c_2,
    val label: n1.c_2,
    val placeholder: n1.c_2,
    val prefix: n1.c_2,
    val suffix: n1.c_2,
    val enabled: Boolean,
    val elevation: Float,
    val onValueChange: Function1<String, Unit>,
    val hintIcon: n1.c_2,
    val supportingText: n1.c_2,
    val colors: h1_2,
    val flags: Int,
    val changedFlags: Int,
) : Function2<f1.l_2, Int, Unit> {
    override fun invoke(composer: f1.l_2, changed: Int) {
        // flags is passed with its lowest bit set before going through f1.b_2.z, so 4 becomes 5.
        // changedFlags goes through the same call unchanged.
        val changedValue = f1.b_2.z(flags or 1)
        val changedValue2 = f1.b_2.z(changedFlags)
        d5.a(
            content,
            startIcon,
            endIcon,
            label,
            placeholder,
            prefix,
            suffix,
            enabled,
            elevation,
            onValueChange,
            hintIcon,
            supportingText,
            colors,
            composer,
            changedValue,
            changedValue2,
        )
    }
}
