/*
 * No-argument callback run when consent information updates successfully.
 */
package app.consent;

public interface ConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
