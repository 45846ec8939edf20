// Stand-in for media3 Assertions
package support

object Checks {
    @JvmStatic
    fun checkState(condition: Boolean) {
        check(condition)
    }
}
