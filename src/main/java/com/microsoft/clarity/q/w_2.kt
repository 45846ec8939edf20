package com.microsoft.clarity.q

import app.regex.a0_2

/**
 * Strings containing "@" become a0_2.R(count, "*"); all others pass through unchanged.
 */
class w_2(private val count: Int) : (String) -> String {
    override fun invoke(str: String): String {
        return if (str.contains("@")) a0_2.R(count, "*")
        else str
    }
}
