/*
 * Handles the outcome of a UMP consent information update for the splash activity. On failure it
 * logs the error and continues with startAdsWork. On success it either loads and shows the consent
 * form, handing the result to GdprConsentListener and marking privacyHandled, or, when no form is
 * available, calls startAdsWork directly. In the form path startAdsWork is not called here.
 */
package ads

import android.util.Log
import app.analytics.AnalyticsHelper
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.brivenia.ads_module.SplashForAdsActivity

class ConsentInfoListener(private val activity: SplashForAdsActivity) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        // Consent info update failed.
        AnalyticsHelper.logEvent("event_app_gdpr_consent_form_error", mapOf("error" to formError.message))
        Log.d("AdHelper", "formError: ${formError.message}")
        activity.startAdsWork()
        return
    }

    override fun onConsentInfoUpdateSuccess() {
        val consentInfoManager = activity.consentInformation
        if (consentInfoManager.isConsentFormAvailable()) {
            // Consent form available - load form
            AnalyticsHelper.logEvent("event_app_gdpr_consent_form_available", null)
            // Set before the form loads, so it is true even if loading or showing the form then
            // fails.
            activity.privacyHandled = true
            Log.d("AdHelper", "loadForm")
            AnalyticsHelper.logEvent("event_app_gdpr_consent_form_shown", null)
            val formState = activity
            // UMP shows the form only when consent is actually required, so an available form may
            // still not appear.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(formState, GdprConsentListener(formState))
        } else {
            // Consent form not available - continue without anything
            AnalyticsHelper.logEvent("event_app_gdpr_consent_form_unavailable", null)
            activity.startAdsWork()
        }
    }
}
