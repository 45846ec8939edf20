/*
 * jt0 subclass whose constructor just passes its lt0 input upward.
 */
package app.ads;

import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;

public final class SettingsHolderAlt extends jt0 {
    public SettingsHolderAlt(lt0 input) {
        super(input);
    }
}
