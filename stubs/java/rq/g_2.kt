// Stand-in for kotlinx.serialization's SerialDescriptor (obfuscated).
package rq

interface g_2 {
    fun a(): String
}
