/*
 * jt0 builder whose setSource calls b(), then stores value.a() into its qz0 message through qz0.q.
 */
package app.ads;

import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;
import ads_mobile_sdk.qz0;
import ads_mobile_sdk.wy0;

public final class SourceSetter extends jt0 {
    public final void setSource(wy0 value) {
        b();
        { qz0 message = (qz0) this.b_3; qz0.q(message, value.a()); } } public SourceSetter(lt0 input) {
        super(input);
    }
}
