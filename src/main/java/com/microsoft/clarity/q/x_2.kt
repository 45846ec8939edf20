/*
 * Runs code inside an Android trace section and passes the elapsed wall-clock milliseconds to the
 * listener when one is given. The section is closed in finally, so it ends even if code throws,
 * and the listener is then skipped.
 */
package com.microsoft.clarity.q

import android.os.Trace
import com.microsoft.clarity.comparators.W

internal object x_2 {
    fun a(section: String, listener: W?, code: () -> Any?): Any? {
        try {
            Trace.beginSection(section)
            val startTime = System.currentTimeMillis()
            val result = code()
            val elapsedTime = System.currentTimeMillis() - startTime
            listener?.a(section, elapsedTime)
            return result
        } finally {
            Trace.endSection()
        }
    }
}
