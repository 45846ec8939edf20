/*
 * Wraps one of two static calls on r_2 as a function of a LocationManager, with the integer fixed
 * at construction choosing which call runs.
 */
package app.location.callback;

import android.location.LocationManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.location.impl.r_2;

public final class LocationFunction implements FunctionWithThrowable {
    public final int kind;
    public final r_2 locationApi;

    public LocationFunction(r_2 locationApi, int kind) {
        this.kind = kind;
        this.locationApi = locationApi;
    }

    @Override // io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
    public final Object apply(Object locationManager) {
        int mode = this.kind;
        r_2 locationApiManagerImpl = this.locationApi;
        // Only kind 0 selects b; every other value, negatives included, falls through to a.
        switch (mode) {
            case 0:
                // The argument is cast without a check, so any non-LocationManager input throws
                // ClassCastException.
                return r_2.b(locationApiManagerImpl, (LocationManager) locationManager);
            default:
                return r_2.a(locationApiManagerImpl, (LocationManager) locationManager);
        }
    }
}
