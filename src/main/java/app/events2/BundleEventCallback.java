/*
 * Single-method callback that logs an event from a Bundle and a string.
 */
package app.events2;

import android.os.Bundle;

public interface BundleEventCallback {
    void logEvent(Bundle bundle, String str);
}
