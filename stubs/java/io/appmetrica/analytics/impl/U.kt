// Stand-in for an AppMetrica internal (obfuscated).
package io.appmetrica.analytics.impl

open class U {
    companion object {
        @JvmStatic fun e(u: U): Any? = null
    }
}
