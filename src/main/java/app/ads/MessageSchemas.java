/*
 * Holds one ol1, built at class load from the STRING and MESSAGE field types and ro.q().
 */
package app.ads;

import ads_mobile_sdk.ol1;
import ads_mobile_sdk.ro;
import ads_mobile_sdk.zn3;

public abstract class MessageSchemas {
    public static final ol1 messageSchema;

    static {
        StringFieldType stringType = zn3.STRING;
        messageSchema = new ol1(stringType, zn3.MESSAGE, ro.q());
    }
}
