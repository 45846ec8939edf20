// Stand-in for Guava's Joiner
package text

class Joiner(private val separator: String, kind: Int) {
    fun appendTo(builder: StringBuilder, parts: Iterator<*>): StringBuilder {
        // Adds the separator whenever the builder is non-empty; Guava adds it only between parts.
        parts.forEach { if (builder.isNotEmpty()) builder.append(separator); builder.append(it) }
        return builder
    }
}
