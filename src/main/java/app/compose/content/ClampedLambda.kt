/*
 * Calls the source function; variants 0 and 1 return true, and any other variant clamps the
 * source's numeric result to 0..1.
 */
package app.compose.content

class ClampedLambda(
    val variant: Int,
    val source: () -> Any?
) : () -> Any? {

    override fun invoke(): Any? {
        // For example, a source returning 1.7 gives 1.0f and -0.2 gives 0.0f; a non-Number result
        // fails the cast.
        return when (variant) {
            0 -> {
                source.invoke()
                true
            }
            1 -> {
                source.invoke()
                true
            }
            else -> (source.invoke() as Number).toFloat().coerceIn(0f, 1f)
        }
    }
}
