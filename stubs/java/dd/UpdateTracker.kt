// Stand-in for an obfuscated SDK update tracker (R8 leftover); the SDK is not served.
package dd

object UpdateTracker {
    @JvmField val ignoredIds = arrayOf<Int>()
    @JvmField val watchedIds = arrayOf<Int>()
    @JvmField var retryCount = 0
    private val pending = ArrayList<String>()
    @JvmStatic fun getPendingUpdates(): MutableList<String> = pending
}
