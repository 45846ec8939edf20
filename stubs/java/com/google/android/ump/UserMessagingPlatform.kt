// Stand-in for Google User Messaging Platform consent SDK (com.google.android.ump, not served here): the consent
// update succeeds at once with no form available.
package com.google.android.ump

import android.app.Activity
import android.content.Context

class FormError(val errorCode: Int, val message: String)

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}

class ConsentDebugSettings private constructor() {
    enum class DebugGeography { DEBUG_GEOGRAPHY_EEA }

    class Builder(context: Context) {
        /**
         * The debug geography and test device IDs are dropped here.
         */
        fun setDebugGeography(geography: DebugGeography) = this
        fun addTestDeviceHashedId(hashedId: String) = this
        fun build() = ConsentDebugSettings()
    }
}


object ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

interface ConsentInformation {
    fun interface OnConsentInfoUpdateSuccessListener { fun onConsentInfoUpdateSuccess() }
    fun interface OnConsentInfoUpdateFailureListener { fun onConsentInfoUpdateFailure(formError: FormError) }

    fun requestConsentInfoUpdate(
        activity: Activity, params: ConsentRequestParameters,
        success: OnConsentInfoUpdateSuccessListener, failure: OnConsentInfoUpdateFailureListener,
    )
    fun isConsentFormAvailable(): Boolean
}

object UserMessagingPlatform {
    private val info = object : ConsentInformation {
        // The success listener runs inside this call before it returns and params are ignored,
        // whereas the real SDK calls back later.
        override fun requestConsentInfoUpdate(
            activity: Activity, params: ConsentRequestParameters,
            success: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            failure: ConsentInformation.OnConsentInfoUpdateFailureListener,
        ) = success.onConsentInfoUpdateSuccess()
        override fun isConsentFormAvailable() = false
    }

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = info

    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) =
        listener.onConsentFormDismissed(null)
}
