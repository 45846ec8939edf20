/*
 * Resolves a declared method by class name and method name, looking up the class through o.a and
 * caching the Method in p_2.b after making it accessible. The key leaves out parameter types, so
 * two overloads with the same name share the first one cached.
 */
package com.microsoft.clarity.q

import java.lang.reflect.Method

internal class n(
    private val className: String,
    private val methodName: String,
    private val parameterTypes: Array<Class<*>>,
) : () -> Method {
    override fun invoke(): Method {
        val key = Pair(className, methodName)
        if (p_2.b[key] == null) {
            val clazz = o.a(className)
            p_2.b[key] = clazz.getDeclaredMethod(methodName, *parameterTypes)
            p_2.b[key]!!.setAccessible(true)
        }
        return p_2.b[key]!!
    }
}
