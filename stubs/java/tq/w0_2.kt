// Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor (obfuscated).
package tq

import rq.g_2

class w0_2(@JvmField val e: Array<String>) {
    fun i(index: Int): g_2 = object : g_2 { override fun a() = e[index] }
}
