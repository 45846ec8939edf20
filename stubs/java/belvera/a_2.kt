// Stand-in for an obfuscated Facebook Android SDK internal (CrashShieldHandler); the SDK is not served here.
package belvera

object a_2 {
    @JvmStatic fun b(owner: Any): Boolean = false
    @JvmStatic fun a(throwable: Throwable, owner: Any) {}
}
