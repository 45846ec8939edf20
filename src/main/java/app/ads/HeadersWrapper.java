/*
 * Final gg1 subclass that passes the given map to its parent.
 */
package app.ads;

import ads_mobile_sdk.gg1;

import java.util.Map;

public final class HeadersWrapper extends gg1 {
    public HeadersWrapper(Map map) {
        super(map);
    }
}
