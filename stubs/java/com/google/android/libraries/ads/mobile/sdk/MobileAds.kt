// Stand-in for Google Mobile Ads Next-Gen SDK (com.google.android.libraries.ads.mobile.sdk), not served here:
// initialization completes at once and no ad is ever loaded.
package com.google.android.libraries.ads.mobile.sdk

import android.content.Context
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, config: InitializationConfig, listener: OnAdapterInitializationCompleteListener?) {
        listener?.onAdapterInitializationComplete(InitializationStatus())
    }
}
