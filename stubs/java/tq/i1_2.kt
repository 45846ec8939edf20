// Stand-in for kotlinx.serialization's StringSerializer (obfuscated).
package tq

import rq.g_2

object i1_2 {
    @JvmField val b: g_2 = object : g_2 { override fun a() = "kotlin.String" }
}
