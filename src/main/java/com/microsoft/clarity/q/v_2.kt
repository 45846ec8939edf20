/*
 * Runs task up to three times and returns the first s_2 result. Each r_2 result or exception uses
 * one attempt. An exception on the third attempt is rethrown, and three r_2 results end in c_2(3).
 */
package com.microsoft.clarity.q

import com.microsoft.clarity.c.c_2

internal object v_2 {
    fun a(task: () -> u_2): s_2 {
        val maxAttempts = 3
        var attempt = 0
        while (attempt < maxAttempts) {
            try {
                val result = task()
                if (result is s_2) {
                    return result
                } else if (result is r_2) {
                    attempt++
                    continue
                }
            } catch (e: Exception) {
                attempt++
                if (attempt >= maxAttempts) throw e
            }
        }
        throw c_2(maxAttempts)
    }
}
