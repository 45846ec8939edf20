/*
 * Creates an ei2 from a KeyAccessor and bz2 settings, and may throw GeneralSecurityException.
 */
package app.ads;

import ads_mobile_sdk.bz2;
import ads_mobile_sdk.ei2;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    ei2 create(KeyAccessor accessor, bz2 settings) throws GeneralSecurityException;
}
