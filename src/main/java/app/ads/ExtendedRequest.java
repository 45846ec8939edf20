/*
 * Final an_2 subclass whose only constructor forwards all sixteen arguments to the an_2
 * constructor in the same order, without adding state or behavior. Because several parameters
 * share wide types, swapping two arguments here would still compile, so the order must match
 * an_2's exactly.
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

public final class ExtendedRequest extends an_2 {
    public ExtendedRequest(OverlaySettings overlay, r60 provider, sl3 listener, work.JobScope scope, tz0 stateFlow, ads_mobile_sdk.yi_2 source, se3 params, model.MarkupConfig html, er2 address, long timeout, int retries, ads_mobile_sdk.h1_2 placement, pv format, rz2 parent, String screenId, gb2 options) {
        super(overlay, provider, listener, scope, stateFlow, source, params, html, address, timeout, retries, placement, format, parent, screenId, options);
    }
}
