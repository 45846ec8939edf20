/*
 * A one-argument callback. Case 0 tests its input for equality with the captured value; any other
 * case requires a Number input and returns the captured value.
 */
package animation

import kotlin.jvm.internal.Lambda

class EqualsLambda1(
    val captured: Any?,
    val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {

            0 -> {
                return p1 == captured
            }

            else -> {
                (p1 as Number).toInt()
                return captured
            }
        }
    }
}
