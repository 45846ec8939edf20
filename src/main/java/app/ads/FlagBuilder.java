/*
 * jt0 builder with two setters that each call b(), then OR a mask into the ae_2 message's int
 * field through q and r and store the value: mask 8 with s for setVisibleFlag, mask 4 with t for
 * setEnabledFlag.
 */
package app.ads;

import ads_mobile_sdk.iq_2;
import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;

public final class FlagBuilder extends jt0 {
    /**
     * The old field value from q is ORed rather than replaced, so a bit set by the other setter is
     * kept.
     */
    public final void setVisibleFlag(iq_2 value) { b();
        { ads_mobile_sdk.ae_2 message = (ads_mobile_sdk.ae_2) this.b_3; ads_mobile_sdk.ae_2.r(message, ads_mobile_sdk.ae_2.q(message) | 8); ads_mobile_sdk.ae_2.s(message, value); } }
    public final void setEnabledFlag(iq_2 value) { b();
        { ads_mobile_sdk.ae_2 message = (ads_mobile_sdk.ae_2) this.b_3; ads_mobile_sdk.ae_2.r(message, ads_mobile_sdk.ae_2.q(message) | 4); ads_mobile_sdk.ae_2.t(message, value); } }

    public FlagBuilder(lt0 input) {
        super(input);
    }
}
