// Stand-in for kotlinx.serialization's TripleSerializer (obfuscated).
package tq

import rq.g_2

class j1_2(@JvmField val a: Part, @JvmField val b: Part, @JvmField val c: Part) {
    class Part {
        fun getDescriptor(): g_2 = object : g_2 { override fun a() = "" }
    }
}
