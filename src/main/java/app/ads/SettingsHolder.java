/*
 * jt0 subclass that only forwards its lt0 input to the parent.
 */
package app.ads;

import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;

public final class SettingsHolder extends jt0 {
    public SettingsHolder(lt0 input) {
        super(input);
    }
}
