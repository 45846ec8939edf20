/*
 * Adapts a one-argument function into a LiveData Observer that hands each change straight to it;
 * both kind branches act the same. It also implements FunctionAdapter, so two wrappers around the
 * same function are equal and hash alike.
 */
package `in`

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

public final class FunctionObserverWrapper(private val function: Function1<Any?, Any?>, private val kind: Int)
    : Observer<Any?>, FunctionAdapter {

    override fun onChanged(obj: Any?) {
        when (kind) {
            0 -> function(obj)
            else -> function(obj)
        }
    }

    /**
     * Equality goes only by the wrapped function, so a fresh wrapper built from the same function
     * equals an earlier one, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean =
        when (kind) {
            0 -> {
                if (other is Observer<*> && other is FunctionAdapter) {
                    function.equals(other.getFunctionDelegate())
                } else {
                    false
                }
            }

            else -> {
                if (other is Observer<*> && other is FunctionAdapter) {
                    function.equals(other.getFunctionDelegate())
                } else {
                    false
                }
            }
        }

    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> function
            else -> function
        }

    override fun hashCode(): Int =
        when (kind) {
            0 -> function.hashCode()
            else -> function.hashCode()
        }
}
