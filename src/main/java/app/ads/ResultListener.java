/*
 * Callback that receives one ei1 result through onResult.
 */
package app.ads;

import ads_mobile_sdk.ei1;

public interface ResultListener {
    void onResult(ei1 result);
}
