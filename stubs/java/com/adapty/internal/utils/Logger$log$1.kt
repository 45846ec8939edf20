// Stand-in for the Adapty SDK internal logging task (not served here): logs nothing.
package com.adapty.internal.utils

import com.adapty.utils.AdaptyLogLevel

class `Logger$log$1`(level: AdaptyLogLevel, message: String) : Runnable {
    override fun run() {}
}
