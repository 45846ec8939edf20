// Stand-in for kotlinx.serialization's descriptor builders (obfuscated).
package bq

import rq.g_2
import rq.i_2

object u_2 {
    @JvmStatic fun l(name: String, kind: i_2, types: Array<g_2>): g_2 = object : g_2 { override fun a() = name }
}
