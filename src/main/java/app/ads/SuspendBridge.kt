/*
 * Runs an implementation's doSuspend inside a signal opened through qe3.a. Before the call it
 * stores a t33 built from getScope into qe3.a().e().q. A cu0 result is given to ff3.a and then
 * returned. The default runCoroutine simply delegates to the companion with this.
 */
package app.ads

import ads_mobile_sdk.cu0
import ads_mobile_sdk.cv0
import ads_mobile_sdk.ff3
import ads_mobile_sdk.iv0
import ads_mobile_sdk.nu0
import ads_mobile_sdk.qe3
import ads_mobile_sdk.rt0
import ads_mobile_sdk.rv0
import ads_mobile_sdk.t33
import ads_mobile_sdk.wt0
import ep.u_2
import eq.j2_2

import java.util.concurrent.CancellationException

interface SuspendBridge {

    fun getScope(): iv0

    suspend fun doSuspend(): LoadOutcome

    suspend fun runCoroutine(): LoadOutcome = runCoroutine(this)

    companion object {

        suspend fun runCoroutine(bridge: SuspendBridge): LoadOutcome {
            val signal = qe3.a(cv0.CUI_NAME_SIGNAL, u_2.a, true)
            // The signal is closed on every path; failures are reported and mapped to the SDK's error types.
            return signal.use {
                try {
                    val ctx = t33(bridge.getScope(), null, 6)
                    qe3.a().e().q = ctx
                    val result = bridge.doSuspend()
                    if (result is cu0) ff3.a(result, false)
                    result
                } catch (ex: Throwable) {
                    signal.b(ex)
                    // Every throwable first reaches signal.b, and FailureSource is rethrown
                    // untouched before signal.a sees it. After that the checks run in order: j2_2
                    // is wrapped in rv0, CancellationException in rt0, nu0 passes through, and
                    // anything else is wrapped in wt0.
                    if (ex is FailureSource) throw ex
                    signal.a(ex)
                    if (ex is j2_2) throw rv0(ex)
                    if (ex is CancellationException) throw rt0(ex)
                    if (ex is nu0) throw ex
                    throw wt0(ex)
                }
            }
        }
    }
}
