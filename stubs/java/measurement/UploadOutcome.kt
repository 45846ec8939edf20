// Stand-in for GA measurement's sgtm upload outcome
package measurement

enum class UploadOutcome(val code: Int) { SUCCESS(1), BACKOFF(2), FAILURE(3) }
