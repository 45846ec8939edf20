// Stand-in for WorkManager Trackers
package records

class TrackerSet {
    var chargingTracker: Any? = null
    var batteryTracker: Any? = null
    var storageTracker: Any? = null
    var networkTracker: Any? = null
}
