// Stand-in for Firebase Sessions' SessionData (obfuscated).
package tl

class h0_2(@JvmField val a: A, @JvmField val b: Any?, @JvmField val c: Any?) {
    class A(@JvmField val a: Any?)
}
