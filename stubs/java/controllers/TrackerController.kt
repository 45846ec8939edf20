// Stand-in for WorkManager tracker-backed controllers
package controllers

import trackers.BatteryLevelTracker
import trackers.ConstraintTracker

class TrackerController(tracker: ConstraintTracker, kind: Int) : ConstraintController(tracker) {
    constructor(tracker: BatteryLevelTracker) : this(tracker, 1)
}
