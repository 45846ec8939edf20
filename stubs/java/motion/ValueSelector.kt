// Stand-in for a renamed SDK selection interface over measurements (R8-merged); the SDK is not served.
package motion

open class Measurement
interface ValueSelector {
    fun selectByThreshold(j: Long, measurement0: Measurement, measurement1: Measurement, measurement2: Measurement): Measurement
    fun selectFallback(j: Long, measurement0: Measurement, measurement1: Measurement, measurement2: Measurement): Measurement
}
