// Stand-in for kotlinx.serialization's ClassSerialDescriptorBuilder (obfuscated).
package rq

class a_2 {
    @JvmField var b_3: List<Annotation> = emptyList()

    companion object {
        @JvmStatic fun a(builder: a_2, name: String, descriptor: g_2) {}
    }
}
