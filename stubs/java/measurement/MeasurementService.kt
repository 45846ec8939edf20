// Stand-in for GA measurement's service (zzio)
package measurement

class MeasurementService {
    val logger = MeasurementLog()

    fun serviceClient() = ServiceClient()

    companion object {
        @JvmStatic
        fun ensureInitialized(component: Any?) {}
    }
}
