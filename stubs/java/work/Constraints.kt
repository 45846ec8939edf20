// Stand-in for WorkManager Constraints
package work

class Constraints(other: Constraints?) {
    val requiresBatteryNotLow: Boolean = other?.requiresBatteryNotLow ?: false
    val requiresCharging: Boolean = other?.requiresCharging ?: false
    val requiresDeviceIdle: Boolean = other?.requiresDeviceIdle ?: false

    /**
     * This is always false here, unlike WorkManager, where it is true once content URI triggers
     * have been added.
     */
    fun hasContentUriTriggers() = false
}
