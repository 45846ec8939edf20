// Stand-in for Crashlytics' settings fetch task holder.
package app.request

open class PostRequest {
    @JvmField var settingsRequest: Any? = null
    @JvmField var spiCall: Any? = null
}
