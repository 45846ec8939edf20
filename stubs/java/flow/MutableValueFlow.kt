// Stand-in for kotlinx.coroutines StateFlowImpl
package flow

class MutableValueFlow(initial: Any?) {
    private val ref = java.util.concurrent.atomic.AtomicReference(initial)

    fun getValue(): Any? = ref.get()

    /**
     * Compares by identity here, unlike StateFlow's equality.
     */
    fun compareAndSet(expect: Any?, update: Any?) = ref.compareAndSet(expect, update)
}
