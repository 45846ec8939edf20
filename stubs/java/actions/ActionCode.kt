// Stand-in for a renamed media3 internal (a player event payload), reached from the merged DispatchRunnable (kind 2).
package actions

class ActionCode(val code: Int)
