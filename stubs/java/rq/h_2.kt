// Stand-in for kotlinx.serialization's SerialDescriptorImpl (obfuscated).
package rq

class h_2(@JvmField val f: Array<String>, @JvmField val g: Array<g_2>)
