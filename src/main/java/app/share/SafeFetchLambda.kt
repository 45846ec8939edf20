/*
 * Turns a block's result into an OptionalValue: the body of a successful Retrofit Response, or an
 * empty value otherwise.
 */
package app.share

import retrofit2.Response

internal class SafeFetchLambda(
    private val block: suspend () -> Any?,
) {
    suspend operator fun invoke(): OptionalValue<Any?> {
        return try {
            val result = block() as? Response<*>
            if (result != null && result.isSuccessful) {
                // An empty body makes the !! throw NullPointerException, which the catch below
                // turns into an empty value.
                OptionalValue(result.body()!!, 2)
            } else {
                OptionalValue()
            }
        } catch (e: Exception) {
            OptionalValue()
        }
    }
}
