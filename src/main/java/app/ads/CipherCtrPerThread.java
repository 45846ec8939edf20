/*
 * Gives each thread its own AES/CTR/NoPadding Cipher, created lazily through uk0.b.a, because
 * Cipher instances are not thread-safe. A GeneralSecurityException during creation becomes
 * IllegalStateException.
 */
package app.ads;

import ads_mobile_sdk.uk0;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class CipherCtrPerThread extends ThreadLocal {
    @Override
    public final Object initialValue() {
        try {
            return (Cipher) uk0.b.a.a("AES/CTR/NoPadding");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
