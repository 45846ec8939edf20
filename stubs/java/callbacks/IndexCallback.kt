// Stand-in for a renamed SDK-internal index callback reached from the merged DispatchRunnable (kind 1).
package callbacks

fun interface IndexCallback {
    fun onIndex(index: Int)
}
