// Stand-in for an SDK's in-progress load state
package loading

class ProgressState(priority: Int) : LoadState(priority)
