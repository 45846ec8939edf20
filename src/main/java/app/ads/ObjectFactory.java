/*
 * Supplier whose get result is picked by the kind set at construction. Most kinds build a fresh
 * instance on each call, while a few return shared or constant values. Kind 2 adds an
 * AndroidBundleTypeAdapterFactory to a zl.n's e list and returns the result of a(). Kind 12
 * delegates to ea.f_2.a(0, 7, null). Any kind outside 0 to 28 yields a new FallbackHandler.
 */
package app.ads;

import ads_mobile_sdk.b63;
import ads_mobile_sdk.bp3;
import ads_mobile_sdk.cl3;
import ads_mobile_sdk.em3;
import ads_mobile_sdk.gw;
import ads_mobile_sdk.ib2;
import ads_mobile_sdk.in2;
import ads_mobile_sdk.io0;
import ads_mobile_sdk.mq2;
import ads_mobile_sdk.nr2;
import ads_mobile_sdk.oo1;
import ads_mobile_sdk.oz2;
import ads_mobile_sdk.qz1;
import ads_mobile_sdk.yp_2;
import ads_mobile_sdk.ze0;
import ads_mobile_sdk.zp_2;

import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory;

public final class ObjectFactory implements InstanceProvider {
    /**
     * Final, so a given ObjectFactory produces the same kind of value on every call.
     */
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ads_mobile_sdk.y2_2();
            case 1:
                return new EventQueue();
            case 2:
                zl.n builder = new zl.n();
                AndroidBundleTypeAdapterFactory androidBundleTypeAdapterFactory = new AndroidBundleTypeAdapterFactory();
                builder.e.add(androidBundleTypeAdapterFactory);
                return builder.a();
            case 3:
                return new ze0();
            case 4:
                return new bp3();
            case 5:
                return new AdOptions();
            case 6:
                return new AdCache();
            case 7:
                return new em3();
            case 8:
                return new ads_mobile_sdk.b7_2();
            case 9:
                return new NoopCallback();
            case 10:
                return new gw();
            case 11:
                return new SignalStore();
            case 12:
                return ea.f_2.a(0, 7, null);
            case 13:
                return new ib2();
            case 14:
                return new RequestQueue();
            case 15:
                return new in2();
            case 16:
                // Passes the literal "toString(...)" to ValueUtils.create on each call.
                return ValueUtils.create("toString(...)");
            case 17:
                return new ViewabilityTracker();
            case 18:
                return new mq2();
            case 19:
                return new FormatRegistry();
            case 20:
                return new nr2();
            case 21:
                return new cl3();
            case 22:
                // Returns the static io0.a rather than a new instance, so every caller of this
                // kind gets the same object.
                return io0.a;
            case 23:
                return new oo1();
            case 24:
                return new oz2();
            case 25:
                return new qz1();
            case 26:
                zp_2 settings = yp_2.a;
                // Returns the int 300000000 boxed as an Integer, not a newly built object.
                return 300000000;
            case 27:
                return new b63();
            case 28:
                zp_2 settings2 = yp_2.a;
                // Returns the literal "0.22.0", which is the same interned String on every call.
                return "0.22.0";
            default:
                return new FallbackHandler();
        }
    }
}
