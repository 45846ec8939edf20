/*
 * Adapts a function into a LiveData Observer that passes each new value straight to it, and every
 * type value takes that same path. Equality and hashing go through the wrapped function, so two
 * wrappers around one function count as the same observer.
 */
package app.files.handlers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverWrapper(private val function: (Any?) -> Any?, private val type: Int) : Observer<Any?>, FunctionAdapter {
    
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> function.invoke(value)
            1, 2, 3 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }
    
    override fun equals(other: Any?): Boolean {
        // Only objects that are both an Observer and a FunctionAdapter can be equal, and they must
        // expose an equal function delegate.
        if (other !is FunctionAdapter || other !is Observer<*>) return false
        return function == other.functionDelegate
    }
    
    override fun getFunctionDelegate(): Function<*> = function
    
    override fun hashCode(): Int = function.hashCode()
}
