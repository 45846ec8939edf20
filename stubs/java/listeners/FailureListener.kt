// Stand-in for GA measurement's telemetry failure listener
package listeners

class FailureListener(holder: Any?, time: Long, kind: Int) : com.google.android.gms.tasks.OnFailureListener {
    override fun onFailure(e: Exception) {}
}
