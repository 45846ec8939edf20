// Stand-in for a renamed Facebook SDK periodic app-events task (R8-merged Runnable); does nothing.
package app.dispatch

class WorkQueue(@JvmField val kind: Int) : Runnable { override fun run() {} }
