// Stand-in for the Adapty SDK entry (io.adapty:android-sdk, not served here): no backend and no store. The profile
// has no access levels (unpaid); a paywall loads at once as the plain stand-in one.
package com.adapty

import android.content.Context
import com.adapty.listeners.OnProfileUpdatedListener
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyProfile
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback

object Adapty {
    fun activate(context: Context, apiKey: String) {}
    fun setOnProfileUpdatedListener(listener: OnProfileUpdatedListener?) {}
    fun getProfile(callback: ResultCallback<AdaptyProfile>) = callback.onResult(AdaptyResult.Success(AdaptyProfile()))
    fun getPaywall(placementId: String, callback: ResultCallback<AdaptyPaywall>) =
        callback.onResult(AdaptyResult.Success(AdaptyPaywall(placementId)))
    fun logShowPaywall(paywall: AdaptyPaywall) {}
}
