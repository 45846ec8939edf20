// Stand-in for the Adapty SDK log level (io.adapty:android-sdk, not served here).
package com.adapty.utils

enum class AdaptyLogLevel { NONE, ERROR, WARN, INFO, VERBOSE }
