package app.consent;

/**
 * Called when loading a consent form fails, with its error.
 */
public interface ConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(ConsentError consentError);
}
