// Stand-in for GA measurement's network response callback
package measurement

interface ResponseCallback {
    fun onResponse(url: String?, status: Int, error: java.io.IOException?, body: ByteArray?, headers: Map<String, List<String>>?)
}
