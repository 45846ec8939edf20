// Stand-in for Firebase Sessions' SessionsActivityLifecycleCallbacks state (obfuscated).
package tl

open class d1_2 {
    @JvmField var h: h0_2? = null
    @JvmField var j: Boolean = false
    fun c() {}

    companion object {
        @JvmStatic fun a(target: d1_2, sessionId: Any?, kind: x0_2) {}
    }
}
