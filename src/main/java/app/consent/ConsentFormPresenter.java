/*
 * Single-method contract for showing a given ConsentForm from an Activity.
 */
package app.consent;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

public interface ConsentFormPresenter {
    void show(Activity activity, ConsentForm consentForm);
}
