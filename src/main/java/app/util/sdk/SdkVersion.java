/*
 * Holds the running platform's SDK level, read once when the class loads. Build is looked up by
 * class name, so the class still loads where it is absent.
 */
package app.util.sdk;

public abstract class SdkVersion {
    public static final Integer sdkInt;

    // Reads Build.VERSION.SDK_INT reflectively; stays null when unavailable or not positive.
    static {
        Integer n2;
        try {
            Object object = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            n2 = object instanceof Integer ? (Integer) object : null;
        }
        catch (Throwable throwable) {
            n2 = null;
        }
        // A non-Integer value and a zero or negative one both end as null, so callers must test
        // for null.
        boolean bl = n2 == null || n2.intValue() <= 0;
        if (bl) {
            n2 = null;
        }
        sdkInt = n2;
    }
}
