/*
 * Builds a key object from a KeyAccessor and may throw GeneralSecurityException.
 */
package app.ads;

import java.security.GeneralSecurityException;

public interface KeyCreator {
    Object createKey(KeyAccessor accessor) throws GeneralSecurityException;
}
