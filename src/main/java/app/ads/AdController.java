/*
 * Contract for fetching a response through a completion, and for tearing the controller down.
 */
package app.ads;

import ads_mobile_sdk.se3;

public interface AdController {
    Object fetchResponse(ip.d_2 completion);

    ads_mobile_sdk.h1_2 getAdapter();

    se3 getConfig();

    void setListener(dh.b0_2 listener);

    void destroy();
}
