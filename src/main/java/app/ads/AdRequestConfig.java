/*
 * Final ao subclass that adds no state or behavior of its own.
 */
package app.ads;

import ads_mobile_sdk.ao;
import ads_mobile_sdk.db2;
import ads_mobile_sdk.gb2;
import ads_mobile_sdk.hx2;
import ads_mobile_sdk.pv;
import ads_mobile_sdk.se3;
import ads_mobile_sdk.uf0;

import java.util.Optional;

public final class AdRequestConfig extends ao {
    /**
     * Forwards all eleven arguments to ao unchanged and in the same order, so any change to ao's
     * parameter list must be mirrored here.
     */
    public AdRequestConfig(String name, ads_mobile_sdk.h1_2 adapter, pv settings, se3 config, Optional optional, ads_mobile_sdk.e2_2 listener, uf0 loader, RequestContext context, db2 storage, hx2 tracker, gb2 logger) {
        super(name, adapter, settings, config, optional, listener, loader, context, storage, tracker, logger);
    }
}
