// Stand-in for the Adapty SDK error (io.adapty:android-sdk, not served here).
package com.adapty.errors

class AdaptyError(override val message: String) : Exception(message)
