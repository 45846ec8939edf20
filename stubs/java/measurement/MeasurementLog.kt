// Stand-in for GA measurement's log channels (verbose/error/warning)
package measurement

class MeasurementLog {
    val verbose: MeasurementLog get() = this
    val error: MeasurementLog get() = this
    val warning: MeasurementLog get() = this

    fun logValue(value: Any?, message: String) {}

    fun logPair(message: String, a: Any?, b: Any?) {}

    fun logTriple(message: String, a: Any?, b: Any?, c: Any?) {}
}
