// Stand-in for GA measurement's service client / worker
package measurement

class ServiceClient {
    fun checkOnWorkerThread() {}

    fun checkInitialized() {}

    fun buildMetadata(flag: Boolean): Any? = null

    fun runWhenConnected(task: Runnable) {}
}
