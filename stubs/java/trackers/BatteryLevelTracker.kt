// Stand-in for WorkManager BatteryNotLowTracker
package trackers

class BatteryLevelTracker : ConstraintTracker()
