/*
 * Loads a class by name with Class.forName once, then serves it from the p_2.a cache.
 */
package com.microsoft.clarity.q

internal object o {
    fun a(name: String): Class<*> {
        if (p_2.a[name] == null) {
            p_2.a[name] = Class.forName(name)
        }
        return p_2.a[name]!!
    }
}
