package app.share

import ju.q0_2

internal class SafeFetchLambda(
    private val block: suspend () -> Any?,
) {
    /**
     * Returns an empty OptionalValue if block throws, returns a non-q0_2, or a.d() is false.
     */
    suspend operator fun invoke(): OptionalValue {
        return try {
            val result = block() as? q0_2
            if (result != null && result.a.d()) {
                OptionalValue(result.b!!, 2)
            } else {
                OptionalValue()
            }
        } catch (e: Exception) {
            OptionalValue()
        }
    }
}
