/*
 * Routes a one-argument callback by an integer kind: each invoke casts its argument to o2.u0_2 and
 * calls one of the o2.u0_2 functions f, d, g or a with target. Every branch returns Unit. Kind 5
 * also works out an offset and passes it to target.o0.
 */
package animation

import kotlin.jvm.internal.Lambda

/**
 * kind is read on every invoke. Kinds with no branch of their own, such as 16, 18 or negatives,
 * fall to the else branch, which calls f just as kinds 4, 6, 7, 11, 12, 15 and 17 do. Kinds 0, 1,
 * 2, 3, 8, 9, 13 and 14 call d, and only kind 10 calls g.
 */
class DispatchingLambda1(val target: o2.v0_2, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?): Any? {
        return when (kind) {
            17 -> {
                o2.u0_2.f(arg1 as o2.u0_2, target, 0, 0)
                Unit
            }
            15 -> {
                o2.u0_2.f(arg1 as o2.u0_2, target, 0, 0)
                Unit
            }
            14 -> {
                o2.u0_2.d(arg1 as o2.u0_2, target, 0, 0)
                Unit
            }
            13 -> {
                o2.u0_2.d(arg1 as o2.u0_2, target, 0, 0)
                Unit
            }
            12 -> {
                o2.u0_2.f(arg1 as o2.u0_2, target, 0, 0)
                Unit
            }
            11 -> {
                o2.u0_2.f(arg1 as o2.u0_2, target, 0, 0)
                Unit
            }
            10 -> {
                o2.u0_2.g(arg1 as o2.u0_2, target, 0, 0)
                Unit
            }
            9 -> {
                o2.u0_2.d(arg1 as o2.u0_2, target, 0, 0)
                Unit
            }
            8 -> {
                o2.u0_2.d(arg1 as o2.u0_2, target, 0, 0)
                Unit
            }
            7 -> {
                o2.u0_2.f(arg1 as o2.u0_2, target, 0, 0)
                Unit
            }
            6 -> {
                o2.u0_2.f(arg1 as o2.u0_2, target, 0, 0)
                Unit
            }
            5 -> {
                val scope = arg1 as o2.u0_2
                // The offset is mirrored only when scope.b() is not Ltr and scope.c() is non-zero.
                // Otherwise target.o0 gets a zero offset.
                val mirrored = scope.b() != n3.m_2.Ltr && scope.c() != 0
                if (mirrored) {
                    // mirroredX is scope.c() minus target.a. With c() = 100 and a = 30 it is 70,
                    // which is packed as 70 shl 32 with a y of 0.
                    val mirroredX = scope.c() - this.target.a
                    val zero = 0L.toInt()
                    // Both paths call o2.u0_2.a before target.o0, and both pass target.e, 0f and
                    // null along with the offset.
                    o2.u0_2.a(scope, this.target)
                    // packed offset: x in the high 32 bits, y in the low 32 bits
                    this.target.o0(
                        n3.j_2.d(
                            (zero.toLong() and 4294967295L) or ((mirroredX - zero).toLong() shl 32),
                            this.target.e
                        ), 0f, null)
                } else {
                    o2.u0_2.a(scope, this.target)
                    this.target.o0(n3.j_2.d(0L, this.target.e), 0f, null)
                }
                Unit
            }
            4 -> {
                o2.u0_2.f(arg1 as o2.u0_2, target, 0, 0)
                Unit
            }
            3 -> {
                o2.u0_2.d(arg1 as o2.u0_2, target, 0, 0)
                Unit
            }
            2 -> {
                o2.u0_2.d(arg1 as o2.u0_2, target, 0, 0)
                Unit
            }
            1 -> {
                o2.u0_2.d(arg1 as o2.u0_2, target, 0, 0)
                Unit
            }
            0 -> {
                o2.u0_2.d(arg1 as o2.u0_2, target, 0, 0)
                Unit
            }
            else -> {
                // The arguments match the f branches above: target and two zeros.
                o2.u0_2.f(arg1 as o2.u0_2, target, 0, 0)
                Unit
            }
        }
    }
}
