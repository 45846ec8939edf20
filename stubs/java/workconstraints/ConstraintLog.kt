// Stand-in for WorkManager WorkConstraintsTracker log tag
package workconstraints

object ConstraintLog {
    const val TAG = "WorkConstraintsTracker"
}
