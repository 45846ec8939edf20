// Stand-in for Kotlin's MatchResult interface (obfuscated).
package bq

interface j_2 {
    val groupValues: List<String>
    fun next(): j_2?
}
