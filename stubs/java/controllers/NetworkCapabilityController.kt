// Stand-in for WorkManager NetworkMeteredController
package controllers

class NetworkCapabilityController(tracker: trackers.ConstraintTracker) : ConstraintController(tracker)
