// Stand-in for an SDK's load state
package loading

open class LoadState(val priority: Int)
