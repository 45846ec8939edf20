/*
 * Suspending callback that ignores its scope and only calls host.b().
 */
package app.compose.content

import app.compose.content.c6_2

class SuspendCallB(
    val host: c6_2
) : suspend (eq.g0_2) -> Unit {
    override suspend fun invoke(scope: eq.g0_2) {
        host.b()
    }
}
