/*
 * Holds one ol1, built at class load with STRING as both field types and an empty string.
 */
package app.ads;

import ads_mobile_sdk.ol1;
import ads_mobile_sdk.zn3;

public abstract class StringSchemas {
    public static final ol1 stringSchema;

    static {
        StringFieldType stringType = zn3.STRING;
        stringSchema = new ol1(stringType, stringType, "");
    }
}
