// Stand-in for WorkManager's StartStopToken (WorkManager is not in the build).
package workrun

class StartToken(@JvmField val id: work.WorkRequest)
