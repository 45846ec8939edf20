/*
 * jt0 subclass with only a constructor that forwards its lt0 input.
 */
package app.ads;

import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;

public final class SettingsHolderGamma extends jt0 {
    public SettingsHolderGamma(lt0 input) {
        super(input);
    }
}
