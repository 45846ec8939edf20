package app.consent;

/**
 * Called when a consent info update fails, with its error.
 */
public interface ConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(ConsentError consentError);
}
