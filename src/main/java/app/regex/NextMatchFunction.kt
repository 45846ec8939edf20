package app.regex

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to the `next` method of a match, moving to the following match. */
class NextMatchFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (RegexMatch) -> RegexMatch? {
    /**
     * Expects MatchResultImpl. Returns null when no further match exists.
     */
    override fun invoke(p0: RegexMatch): RegexMatch? = (p0 as MatchResultImpl).next()

    companion object {
        // A single shared one-argument reference, so callers do not create new instances.
        @JvmField
        val INSTANCE = NextMatchFunction(1, RegexMatch::class.java, "next", "next()Lkotlin/text/MatchResult;", 0)
    }
}
