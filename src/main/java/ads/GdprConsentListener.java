package ads;

import app.analytics.AnalyticsHelper;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import com.brivenia.ads_module.SplashForAdsActivity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Handles a consent form result. An error result is logged as a show failure, and then the app
 * continues.
 */
public final class GdprConsentListener implements ConsentForm.OnConsentFormDismissedListener {

    public final SplashForAdsActivity activity;

    public GdprConsentListener(SplashForAdsActivity splashForAdsActivity) {
        this.activity = splashForAdsActivity;
    }

    public final void onConsentFormDismissed(FormError consentError) {
        // The failure event is logged only when an error object is passed.
        if (consentError != null) {
            AnalyticsHelper.logEvent("event_app_gdpr_failed_to_show",
                    MapsKt.mapOf(new Pair("Reason", consentError.getMessage())));
        }

        SplashForAdsActivity splashForAdsActivity = this.activity;
        // consentInProgress is cleared only after proceedToApp returns, so it stays true if that
        // call throws.
        splashForAdsActivity.startAdsWork();
        splashForAdsActivity.setPrivacyHandled(false);
    }
}
