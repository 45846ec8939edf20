// Stand-in for Microsoft Clarity (not served here): session recording does nothing.
package com.microsoft.clarity

import android.content.Context

class ClarityConfig(val projectId: String)

object Clarity {
    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean = false
}
