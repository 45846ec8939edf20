// Stand-in for WorkManager's SettableFuture / AbstractFuture cancellation marker (WorkManager is not in the build).
package ga

open class SettableResult {
    @JvmField var value: Any? = null
    fun cancel(mayInterrupt: Boolean): Boolean { value = Cancellation(); return true }
    fun setFuture(future: Any?): Boolean { value = future; return true }
}

class Cancellation
