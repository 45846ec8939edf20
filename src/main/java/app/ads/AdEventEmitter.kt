/*
 * For each key and value pair in the inherited b, builds an onAdLoaded or onAdFailedToLoad event
 * carrying that pair and the call's arguments, and passes it to j0_2.y together with a. Both
 * methods return Unit once the loop ends.
 */
package app.ads

import ads_mobile_sdk.cu0
import ads_mobile_sdk.ef3
import ads_mobile_sdk.h1_2
import ads_mobile_sdk.r81
import ads_mobile_sdk.rz2
import ads_mobile_sdk.s81
import ads_mobile_sdk.tl0

import dh.b0_2
import ip.j_2
import eq.g0_2
import eq.j0_2

class AdEventEmitter(scope: g0_2, listeners: Map<*, *>) : tl0(scope, listeners), ResourceResolver {

    override suspend fun resolve(response: rz2?, request: h1_2?, ad: b0_2?): Any? {
        for ((key, value) in b) {
            // Keys must be Strings. A non-String key throws ClassCastException and stops the loop
            // partway, so earlier pairs have been dispatched and later ones have not.
            key as String
            ef3(s81(
                "onAdLoaded", key, value, null, response, request, ad
            ), null).let {
                j0_2.y(a, j_2.a, null, it, 2)
            }
        }
        return Unit
    }

    override suspend fun emitFailure(error: cu0?, ad: b0_2?): Any? {
        for ((key, value) in b) {
            key as String
            ef3(r81(
                "onAdFailedToLoad", key, value, null, error, ad
            ), null).let {
                j0_2.y(a, j_2.a, null, it, 2)
            }
        }
        return Unit
    }
}
