// Stand-in for WorkManager ConstraintTracker
package trackers

open class ConstraintTracker {
    fun readState(): Any? = null
}
