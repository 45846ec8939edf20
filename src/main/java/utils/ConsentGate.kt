package utils

import java.util.concurrent.Callable

/**
 * Holds what the splash screen runs once consent and the splash ad are through (or time out):
 * each callback runs once, then the list is empty.
 */
object ConsentGate {
    @JvmField
    val callbacks = ArrayList<Callable<*>?>()

    @JvmStatic
    fun dispatchCallbacks() {
        val pending = ArrayList(callbacks)
        callbacks.clear()
        pending.forEach { it?.call() }
    }

    @JvmStatic
    fun onSplashTimeout() = dispatchCallbacks()

    @JvmStatic
    fun show() = dispatchCallbacks()
}
