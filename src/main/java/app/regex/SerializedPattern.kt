/*
 * Holds a regex source and its flags, which are recompiled into a Regex when deserialized.
 */
package app.regex

import java.io.Serializable
import java.util.regex.Pattern

class SerializedPattern(
    val pattern: String,
    val flags: Int,
) : Serializable {
    private fun readResolve(): Any = Pattern.compile(pattern, flags).toRegex()
}
