// Stand-in for WorkManager WorkForegroundRunnable internals (WorkManager is not in the build).
package fa

open class ListenableWorker { open fun getForegroundInfoAsync(): Any? = null }
class ForegroundUpdater(@JvmField val future: ga.SettableResult, @JvmField val worker: ListenableWorker)
