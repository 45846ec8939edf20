/*
 * Final an_2 subclass that adds nothing and only exists to reach an_2's constructor.
 */
package app.ads;

import ads_mobile_sdk.an_2;
import ads_mobile_sdk.er2;
import ads_mobile_sdk.gb2;
import ads_mobile_sdk.pv;
import ads_mobile_sdk.r60;
import ads_mobile_sdk.rz2;
import ads_mobile_sdk.se3;
import ads_mobile_sdk.sl3;
import ads_mobile_sdk.tz0;

public final class BannerAdRequest extends an_2 {
    /**
     * Relays all sixteen arguments, from unitConfig through logger, to an_2 by position, so this
     * parameter list must stay in step with an_2's.
     */
    public BannerAdRequest(AdUnitConfig unitConfig, r60 clock, sl3 scheduler, eq.g0_2 coroutineScope, tz0 timeouts, ads_mobile_sdk.yi_2 handler, se3 config, dh.m_2 job, er2 reporter, long timestamp, int count, ads_mobile_sdk.h1_2 adapter, pv settings, rz2 renderer, String name, gb2 logger) {
        super(unitConfig, clock, scheduler, coroutineScope, timeouts, handler, config, job, reporter, timestamp, count, adapter, settings, renderer, name, logger);
    }
}
