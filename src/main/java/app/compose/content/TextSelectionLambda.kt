/*
 * A one-argument callback whose variant selects the action. Variants 0 to 3 cast the input to
 * o2.u0_2 and the target to o2.v0_2 and pass them to o2.u0_2.d or o2.u0_2.g. Any other variant
 * maps first and second through the input's d, builds an Android Path of the text between them,
 * and passes it wrapped in y1.h_2 to y1.k0_2.c with the target.
 */
package app.compose.content

import android.graphics.Path

class TextSelectionLambda(
    val target: Any,
    val first: Int,
    val second: Int,
    val variant: Int
) : (Any?) -> Any? {

    /**
     * Fixes variant 0 and stores the placeable as the target; first and second keep their meaning.
     */
    constructor(
        first: Int,
        placeable: o2.v0_2,
        second: Int
    ) : this(placeable, first, second, 0)

    override fun invoke(input: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = input as o2.u0_2
                val placeable = target as o2.v0_2
                val width = placeable.a
                // For example, first 100 and width 40 pass 30.0f to vp.a_2.r; a difference of 41
                // passes 20.5f.
                val x = vp.a_2.r((first - width) / 2.0f)
                val height = placeable.b
                o2.u0_2.d(scope, placeable, x, vp.a_2.r((second - height) / 2.0f))
            }
            1 -> {
                o2.u0_2.g(input as o2.u0_2, target as o2.v0_2, first, second)
            }
            2 -> {
                o2.u0_2.d(input as o2.u0_2, target as o2.v0_2, first, second)
            }
            3 -> {
                o2.u0_2.d(input as o2.u0_2, target as o2.v0_2, first, second)
            }
            else -> {
                val info = input as b3.s_2
                val paragraph = info.a
                val start = info.d(first)
                val end = info.d(second)
                val text = paragraph.e as CharSequence
                // The mapped offsets must lie within 0..text.length with start no greater than
                // end; the message reports start, end and length.
                if (start < 0 || start > end || end > text.length) {
                    h3.a_2.a(
                        androidx.appcompat.widget.p_2.w("start(", ") or end(", ") is out of range [0..", start, end)
                            .append(text.length).append("], or start > end!").toString()
                    )
                }
                val path = Path()
                val layout = paragraph.d as c3.m_2
                layout.f.getSelectionPath(start, end, path)
                val topPadding = layout.h
                // The shift is skipped when the padding is zero or the path is empty.
                if (topPadding != 0 && !path.isEmpty) {
                    path.offset(0f, topPadding.toFloat())
                }
                val selection = y1.h_2(path)
                // Packs two floats into one Long: the raw bits of 0f go in the high 32 bits and
                // those of info.f in the low 32 bits.
                selection.j((0f.toRawBits().toLong() shl 32) or (info.f.toRawBits().toLong() and 0xffffffffL))
                y1.k0_2.c(target as y1.h_2, selection)
            }
        }
        // Every variant returns Unit, whatever action it took.
        return Unit
    }
}
