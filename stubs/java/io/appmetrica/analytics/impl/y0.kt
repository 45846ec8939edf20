// Stand-in for an AppMetrica internal (obfuscated).
package io.appmetrica.analytics.impl

open class y0 {
    fun p(): Any? = null
}
