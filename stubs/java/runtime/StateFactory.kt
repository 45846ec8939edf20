// Stand-in for Compose mutableStateOf
package runtime

object StateFactory {
    @JvmStatic
    fun stateOf(value: Any?): ObservedState = object : ObservedState {}
}
