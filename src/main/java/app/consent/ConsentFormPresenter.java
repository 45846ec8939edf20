package app.consent;

import android.app.Activity;

/**
 * Displays a loaded consent form over the given activity.
 */
public interface ConsentFormPresenter {
    void show(Activity activity, ConsentForm consentForm);
}
