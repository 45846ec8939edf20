/*
 * jt0 subclass that adds nothing beyond forwarding its lt0 input.
 */
package app.ads;

import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;

public final class SettingsHolderBeta extends jt0 {
    public SettingsHolderBeta(lt0 input) {
        super(input);
    }
}
