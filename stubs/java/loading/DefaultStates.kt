// Stand-in for an SDK's initial load state
package loading

object DefaultStates {
    val initial: LoadState = LoadState(0)
}
