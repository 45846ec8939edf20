// Stand-in for WorkManager's ConstraintsState.
package app.flow

open class ConstraintsState
