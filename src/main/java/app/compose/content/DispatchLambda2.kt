/*
 * Stores one composable call and its arguments in untyped fields, and on invoke picks the target
 * by variant. Variant 0 calls FrameComposables.frame, 1 calls PanelComposables.panel, 2 calls
 * com.bumptech.glide.d_2.a, and any other value calls e0.n.d. The secondary constructors fix both
 * the variant and the field slots each argument lands in.
 */
package app.compose.content

import androidx.compose.ui.Modifier

class DispatchLambda2(
    val variant: Int,
    val action: () -> Unit,
    val subject: Any?,
    val detail: Any?,
    val content: Any?,
    val changedFlags: Int,
) : Function2<f1.l_2, Int, Unit> {

    constructor(
        target: e0.g_2,
        action: () -> Unit,
        options: e0.b_2,
        content: b0.h_2,
        changedFlags: Int,
    ) : this(3, action, target, options, content, changedFlags)

    /**
     * Variant 2 stores the modifier in subject and the target in detail, which is the reverse of
     * the e0.g_2 constructor's order; invoke's casts rely on this.
     */
    constructor(
        target: e0.m_2,
        action: () -> Unit,
        modifier: Modifier,
        content: b0.h_2,
        changedFlags: Int,
    ) : this(2, action, modifier, target, content, changedFlags)

    constructor(
        action: () -> Unit,
        subject: Any?,
        detail: Any?,
        content: n1.c_2,
        changedFlags: Int,
        variant: Int,
    ) : this(variant, action, subject, detail, content, changedFlags)

    override fun invoke(composer: f1.l_2, changed: Int) {
        // Bit 1 is ORed into the stored flags before f1.b_2.z, and the result goes to every
        // target.
        val flags = f1.b_2.z(changedFlags or 1)
        when (variant) {
            // The casts must match how the object was built; for example, a variant 0 object whose
            // detail is not r3.p_2 throws ClassCastException here.
            0 -> FrameComposables.frame(action, subject as Modifier, detail as r3.p_2, content as n1.c_2, composer, flags)
            1 -> PanelComposables.panel(action, subject as PanelSettings, detail as c0.e_2, content as n1.c_2, composer, flags)
            2 -> com.bumptech.glide.d_2.a(detail as e0.m_2, action, subject as Modifier, content as b0.h_2, composer, flags)
            else -> e0.n.d(subject as e0.g_2, action, detail as e0.b_2, content as b0.h_2, composer, flags)
        }
    }
}
