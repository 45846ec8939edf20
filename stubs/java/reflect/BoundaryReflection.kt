// Stand-in for androidx.webkit's BoundaryInterfaceReflectionUtil (androidx.webkit is not in the build).
package reflect

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object BoundaryReflection {
    @JvmStatic fun castToSuppLibClass(clazz: Class<*>, handler: InvocationHandler?): Any? =
        if (handler == null) null else Proxy.newProxyInstance(clazz.classLoader, arrayOf(clazz), handler)
}
