/*
 * s42 task whose background step sets field a of its a83 delegate to null and returns null.
 */
package app.ads;

import ads_mobile_sdk.a83;
import ads_mobile_sdk.s42;

public final class ClearTokenTask extends s42 {
    @Override
    public final Object doInBackground(Object[] params) {
        ((a83) super.b).a = null;
        return null;
    }

    public ClearTokenTask(a83 delegate) {
        super(delegate);
    }
}
