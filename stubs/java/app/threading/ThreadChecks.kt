// Stand-in for Crashlytics' thread-assertion helpers.
package app.threading

object ThreadChecks {
    @JvmStatic fun checkNetworkThread() {}
    @JvmStatic fun checkDiskThread() {}
}
