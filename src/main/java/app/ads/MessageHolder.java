/*
 * Builds, once at class load, one shared ol1 from zn3's STRING and MESSAGE field types and the
 * registry returned by c13.r().
 */
package app.ads;

import ads_mobile_sdk.c13;
import ads_mobile_sdk.ol1;
import ads_mobile_sdk.zn3;

public abstract class MessageHolder {
    public static final ol1 STRING_MESSAGE_TYPE;
    static {
        final StringFieldType k = zn3.STRING;
        final MessageFieldType v = zn3.MESSAGE;
        final c13 registry = c13.r();
        STRING_MESSAGE_TYPE = new ol1(k, v, registry);
    }
}
