/*
 * For each String-keyed pair in the inherited b, builds an onAdMetadataChanged event carrying the
 * pair and the metadata Bundle. It passes the event to j0_2.y with a and returns Unit after the
 * loop.
 */
package app.ads

import ads_mobile_sdk.ef3
import ads_mobile_sdk.s2
import ads_mobile_sdk.tl0

import android.os.Bundle

import ip.j_2
import eq.g0_2
import eq.j0_2

class MetadataEmitter(scope: g0_2, listeners: Map<*, *>) : tl0(scope, listeners), AdMetadataListener {

    override suspend fun publishMetadata(metadata: Bundle?): Any? {
        for ((key, value) in b) {
            key as String
            ef3(s2(
                "onAdMetadataChanged", key, value, null, metadata
            ), null).let {
                j0_2.y(a, j_2.a, null, it, 2)
            }
        }
        return Unit
    }
}
