/*
 * Runs a block and turns any Exception into a report through ke3.a with the tag, returning null
 * instead of rethrowing. The companion does the same for a suspending j42 run on the caller's
 * continuation.
 */
package app.ads

import ads_mobile_sdk.j42
import ads_mobile_sdk.ke3

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

interface GuardedRunner {

    fun guardedRun(tag: String?, block: () -> Any?): Any? {
        return try {
            block()
        } catch (e: Exception) {
            (this as ke3).a(tag, e)
            null
        }
    }

    companion object {

        suspend fun invokeGuarded(runner: GuardedRunner, tag: String?, transform: j42): Any? {
            try {
                // The block runs on this call's continuation, so it may suspend.
                return suspendCoroutineUninterceptedOrReturn { continuation -> transform.invoke(continuation) }
            } catch (e: Exception) {
                (runner as ke3).a(tag, e)
            }
            return null
        }
    }
}
