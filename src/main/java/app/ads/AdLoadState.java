/*
 * Final jt0 subclass that hands its lt0 source straight to the parent.
 */
package app.ads;

import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;

public final class AdLoadState extends jt0 {
    public AdLoadState(lt0 source) {
        super(source);
    }
}
