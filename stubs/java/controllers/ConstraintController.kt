// Stand-in for WorkManager ConstraintController
package controllers

open class ConstraintController(val tracker: trackers.ConstraintTracker) {
    /**
     * Never constrained in this stub.
     */
    fun hasConstraint(workSpec: records.WorkSpecRecord) = false

    fun isConstrained(value: Any?) = false
}
