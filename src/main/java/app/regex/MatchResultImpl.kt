package app.regex

import java.util.regex.Matcher

/**
 * Wraps a Matcher that has already found a match in input. It exposes the match's groups and
 * lazily cached group values. next() resumes the search just past this match, using a new matcher
 * on the same input.
 */
class MatchResultImpl(
    @JvmField val matcher: Matcher,
    @JvmField val input: String
) : bq.j_2 {

    override val groupValues: List<String>
        get() {
            // The group values are built on first access and reused afterwards.
            if (cachedGroups == null) {
                cachedGroups = bq.k_2(this, 0)
            }
            return cachedGroups!!
        }

    @JvmField
    val groups: MatchGroupCollection = MatchGroupCollection(this, 0)

    @JvmField
    var cachedGroups: bq.k_2? = null

    override fun next(): MatchResultImpl? {
        // An empty match advances by one character so the search makes progress
        val nextIndex = matcher.end() + if (matcher.end() == matcher.start()) 1 else 0
        // A new matcher from the same pattern leaves this result's matcher state unchanged.
        return if (nextIndex > input.length) null else ed.i_2.e(matcher.pattern().matcher(input), nextIndex, input)
    }
}
