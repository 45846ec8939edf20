// Stand-in for kotlinx.coroutines flow helpers
package flow

object FlowFunctions {
    @JvmStatic
    fun mutableStateFlow(initial: Any?) = MutableValueFlow(initial)

    @JvmStatic
    fun first(flow: Any?, continuation: async.ContinuationHandle): Any? = null
}
