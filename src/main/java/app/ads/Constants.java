/*
 * Holds one q52, created at class load and shared through a static field.
 */
package app.ads;

import ads_mobile_sdk.q52;

public abstract class Constants {
    public static final q52 sharedInstance = new q52();
}
