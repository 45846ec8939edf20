// Stand-in for WorkManager's ConstraintTracker current state (WorkManager is not in the build).
package ca

open class ChangeTracker(@JvmField var currentValue: Any?)
