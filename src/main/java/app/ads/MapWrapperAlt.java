/*
 * gg1 subclass that only hands its Map to the parent constructor.
 */
package app.ads;

import ads_mobile_sdk.gg1;

import java.util.Map;

public final class MapWrapperAlt extends gg1 {
    public MapWrapperAlt(Map map) {
        super(map);
    }
}
