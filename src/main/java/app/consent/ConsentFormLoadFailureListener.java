/*
 * Callback receiving the FormError when a consent form fails to load.
 */
package app.consent;

import com.google.android.ump.FormError;

public interface ConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(FormError consentError);
}
