// Stand-in for Google Mobile Ads Next-Gen SDK initialization classes (not served here).
package com.google.android.libraries.ads.mobile.sdk.initialization

import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration

class InitializationStatus

fun interface OnAdapterInitializationCompleteListener {
    fun onAdapterInitializationComplete(initializationStatus: InitializationStatus)
}

class InitializationConfig private constructor(val applicationId: String) {
    class Builder(private val applicationId: String) {
        /**
         * The request configuration is dropped here; the real builder carries it into the config.
         */
        fun setRequestConfiguration(requestConfiguration: RequestConfiguration) = this
        fun build() = InitializationConfig(applicationId)
    }
}
