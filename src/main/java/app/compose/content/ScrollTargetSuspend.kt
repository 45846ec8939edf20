/*
 * Moves a state's stored value to translationY. It returns early if the value already equals the
 * target and sets it directly when not animating. Otherwise it picks a starting spec from the
 * anchor the value currently matches and passes both specs to d1.w_2.a.
 */
package app.compose.content

suspend fun scrollTargetSuspend(
    state: c0.e_2,
    translationY: Float,
    animate: Boolean,
    anchors: Anchors,
    spec: h0.k_2
) {
    val current = (state.e.value as n3.f_2).a
    if (n3.f_2.a(current, translationY)) return
    if (!animate) {
        state.e(n3.f_2(translationY))
    } else {
        // This re-reads the same value that was compared above; no suspension happens in between.
        val position = (state.e.value as n3.f_2).a
        // The starting spec depends on the anchor the state currently rests on.
        val initialSpec: h0.k_2? = if (n3.f_2.a(position, anchors.primaryValue)) {
            h0.o(0L)
        } else if (n3.f_2.a(position, anchors.secondaryValue)) {
            h0.i_2()
        } else if (n3.f_2.a(position, anchors.tertiaryValue)) {
            h0.f_2()
        } else {
            // A value that matches none of the three anchors gets a null starting spec.
            null
        }
        d1.w_2.a(state, translationY, initialSpec, spec)
    }
}
