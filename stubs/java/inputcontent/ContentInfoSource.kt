// Stand-in for AndroidX InputContentInfoCompat's InputContentInfoCompatImpl
package inputcontent

/**
 * Lacks AndroidX's releasePermission.
 */
interface ContentInfoSource {
    fun contentUri(): android.net.Uri?
    fun getDescription(): android.content.ClipDescription?
    fun linkUri(): android.net.Uri?
    fun requestPermission()
    fun unwrap(): Any?
}
