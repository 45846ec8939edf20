// Stand-in for Firebase Sessions' SessionDatastoreImpl (obfuscated).
package tl

class i0_2 {
    @JvmField val a = Generator()

    class Generator {
        fun a(previous: Any?): h0_2.A = h0_2.A(null)
    }
}
