// Stand-in for Facebook SDK OnDeviceProcessingManager; the SDK is not served, unsupported.
package ondevice

object OnDeviceProcessing {
    val INSTANCE get() = this
    @JvmField val allowedEvents: Set<String> = emptySet()
    @JvmStatic fun isSupported() = false
}
