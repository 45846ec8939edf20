/*
 * jt0 subclass. finishBuild first calls the inherited b(), then reads the n5_2 held in b_3 and
 * passes it with hi2.e to n5_2.B.
 */
package app.ads;

import ads_mobile_sdk.hi2;
import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;

public final class ClearableBuilder extends jt0 {
    public final void finishBuild() {
        b();
        ads_mobile_sdk.n5_2 instance = (ads_mobile_sdk.n5_2) this.b_3;
        ads_mobile_sdk.n5_2.B(instance, hi2.e);
    }

    public ClearableBuilder(lt0 input) {
        super(input);
    }
}
