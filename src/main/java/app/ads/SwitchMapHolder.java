/*
 * Switch lookup table for hs1, sized by hs1.values(): slot 0 holds case 1 and slot 1 holds case 2,
 * and any other slot stays 0. Each write has its own try, so a NoSuchFieldError in one leaves the
 * other in place.
 */
package app.ads;

import ads_mobile_sdk.hs1;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$ads_mobile_sdk$hs1;

    static {
        int[] ordinals = new int[hs1.values().length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            hs1 nativeType = hs1.NATIVE;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ads_mobile_sdk$hs1 = ordinals;
    }
}
