/*
 * Holds two no-argument actions chosen by kind. Kind 0 first stores a new e3_2 in the holder and
 * only then calls onChange with the negated flag. Kind 1 acts only when flag is true: it removes
 * key from the map at owner.a.h.
 */
package app.compose.content

import app.compose.content.e3_2

class ResetAction private constructor(
    val kind: Int,
    val flag: Boolean,
    val state: Any,
    val key: Any,
) : () -> Any {

    constructor(holder: f1.a1, onChange: Function1<*, *>, flag: Boolean) : this(0, flag, holder, onChange)

    constructor(flag: Boolean, owner: c9.e_2, key: String) : this(1, flag, owner, key)

    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                val replacement = e3_2()
                (state as f1.a1).setValue(replacement)
                (key as Function1<Boolean, Unit>).invoke(
                    !flag
                )
                return Unit
            }

            else -> {
                if (flag) {
                    val key = key as String
                    val owner = state as c9.e_2
                    val verbatim = owner.a
                    // The removal runs while holding owner.a.g as a monitor, so it cannot overlap
                    // with other blocks synchronized on that same object.
                    synchronized(
                        verbatim.g as el.b_2,
                        {
                            (verbatim.h as LinkedHashMap<String, c9.d_2>).remove(
                                key
                            )
                        }
                    )
                }
                return Unit
            }
        }
    }
}
