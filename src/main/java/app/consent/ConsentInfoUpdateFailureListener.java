/*
 * Callback receiving the FormError when updating consent information fails.
 */
package app.consent;

import com.google.android.ump.FormError;

public interface ConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError consentError);
}
