package ads;

import app.analytics.AnalyticsHelper;

import base.Pair;

import collections.MapsKt;

import com.brivenia.ads_module.SplashForAdsActivity;

import consent.ConsentError;
import consent.ConsentFormListener;

import tracking.AnalyticsLogger;

/**
 * Handles a consent form result. Every result is logged as a show failure, and then the app
 * continues.
 */
public final class GdprConsentListener implements ConsentFormListener {

    public final SplashForAdsActivity activity;

    public GdprConsentListener(SplashForAdsActivity splashForAdsActivity) {
        this.activity = splashForAdsActivity;
    }

    public final void onResult(ConsentError consentError) {
        int requestCode = SplashForAdsActivity.requestCode;
        AnalyticsLogger logger = AnalyticsHelper.logger;
        // Reason is null when no error object is passed.
        AnalyticsHelper.logEvent("event_app_gdpr_failed_to_show",
                MapsKt.mapOf(new Pair("Reason", consentError != null ? consentError.message : null)));

        SplashForAdsActivity splashForAdsActivity = this.activity;
        // consentInProgress is cleared only after proceedToApp returns, so it stays true if that
        // call throws.
        splashForAdsActivity.proceedToApp();
        splashForAdsActivity.consentInProgress = false;
    }
}
