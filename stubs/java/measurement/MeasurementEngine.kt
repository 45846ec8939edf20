// Stand-in for GA measurement's engine (zznc)
package measurement

class MeasurementEngine {
    var uploading = false
    val store = Store()
    val networkChecker = NetworkChecker()

    fun handleUploadResult(success: Boolean, status: Int, error: Throwable?, body: ByteArray?, appId: String, batchIds: List<Long>) {}

    fun scheduler() = ServiceClient()

    fun checkInitialized() {}

    fun onUploadFinished() {}

    fun logger() = MeasurementLog()

    fun processAppUpload(appId: String) {}

    fun scheduleNext() {}

    class Store {
        fun deleteQueuedBatch(id: Long) {}

        fun hasPending(appId: String) = false

        fun markBatchFailed(id: Long) {}
    }

    class NetworkChecker {
        fun isConnected() = false
    }

    companion object {
        @JvmStatic
        fun ensureInitialized(component: Any?) {}
    }
}
