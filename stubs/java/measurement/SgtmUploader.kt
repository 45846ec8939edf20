// Stand-in for GA measurement's sgtm uploader
package measurement

class SgtmUploader {
    val service = MeasurementService()

    fun checkOnWorkerThread() {}
}
