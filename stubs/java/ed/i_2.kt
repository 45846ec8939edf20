// Stand-in for Kotlin regex's findNext helper (obfuscated).
package ed

import app.regex.MatchResultImpl
import java.util.regex.Matcher

object i_2 {
    @JvmStatic fun e(matcher: Matcher, from: Int, input: String): MatchResultImpl? =
        if (!matcher.find(from)) null else MatchResultImpl(matcher, input)
}
