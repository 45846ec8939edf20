// Stand-in for GA measurement's sgtm upload callback
package measurement

interface UploadCallback {
    fun onUploadComplete(status: Int, error: java.io.IOException?, body: ByteArray?)
}
