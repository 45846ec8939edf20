package app.ads

internal interface SuspendingMatchSource {
    // Returns the first capture group of PatternConstants.regex found in the fetched value.
    suspend fun fetchValue(): String? {
        val value = fetchNext()
        if (value != null) {
            // Gives null when nothing is fetched or the pattern finds no match; groupValues[1]
            // needs the pattern to have a capture group.
            val match = PatternConstants.regex.find(value)
            if (match != null) {
                return match.groupValues[1]
            }
        }
        return null
    }

    /**
     * By default nothing is fetched, so fetchValue returns null unless this is overridden.
     */
    suspend fun fetchNext(): String? = null

    suspend fun fetchAsync(): Any?
}
