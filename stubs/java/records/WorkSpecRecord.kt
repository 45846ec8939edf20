// Stand-in for WorkManager WorkSpec
package records

class WorkSpecRecord(val id: String)
