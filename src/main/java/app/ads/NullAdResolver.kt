package app.ads

/**
 * Holds no state, so one instance can be shared by any number of callers.
 */
class NullAdResolver : AdResolver {

    // Resolves nothing: every lookup yields null.
    override fun findByName(name: String): ResolvedAd? = null
}
