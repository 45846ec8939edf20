// Stand-in for an SDK's finished load state
package loading

class FinishedState : LoadState(Int.MAX_VALUE)
