/*
 * Callback handed a ConsentFormPresenter once a consent form has loaded.
 */
package app.consent;

public interface ConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentFormPresenter consentFormPresenter);
}
