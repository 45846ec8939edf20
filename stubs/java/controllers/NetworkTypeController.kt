// Stand-in for WorkManager network type controllers
package controllers

class NetworkTypeController(tracker: trackers.ConstraintTracker) : ConstraintController(tracker)
