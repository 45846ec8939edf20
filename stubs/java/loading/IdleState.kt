// Stand-in for an SDK's idle load state
package loading

class IdleState : LoadState(0)
