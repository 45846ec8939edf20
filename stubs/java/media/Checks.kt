// Stand-in for media3 ParserException.checkContainerInput
package media

object Checks {
    @JvmStatic
    fun checkArgument(message: String, condition: Boolean) {
        require(condition) { message }
    }
}
