package com.microsoft.clarity.q

/**
 * Strings containing "@" become "*".repeat(count); all others pass through unchanged.
 */
class w_2(private val count: Int) : (String) -> String {
    override fun invoke(str: String): String {
        return if (str.contains("@")) "*".repeat(count)
        else str
    }
}
