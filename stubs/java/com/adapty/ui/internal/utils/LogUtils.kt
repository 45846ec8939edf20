// Stand-in for Adapty UI internal logging helper (not served here); logs nothing.
package com.adapty.ui.internal.utils

import com.adapty.utils.AdaptyLogLevel

fun a(level: AdaptyLogLevel, message: Any) {}
