/*
 * KeyAccessor that must supply its keyset as an lq_2.
 */
package app.ads;

import ads_mobile_sdk.lq_2;

public abstract class KeysetSource extends KeyAccessor {
    public abstract lq_2 getKeyset();
}
