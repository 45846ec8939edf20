/*
 * Wraps a Glide cache key with an integer salt so that otherwise identical keys get separate cache
 * entries. The salt enters the disk-cache digest after the inner key's bytes and also takes part
 * in equals and hashCode.
 */
package util.hash;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Key;

public final class SaltedKey implements Key {
    public final Key inner;
    public final int salt;

    public SaltedKey(int salt, Key inner)
    {
        this.salt = salt;
        this.inner = inner;
    }

    @Override // Key
    public final void updateDiskCacheKey(MessageDigest messageDigest)
    {
        this.inner.updateDiskCacheKey(messageDigest);
        // The salt is written as four big-endian bytes, the ByteBuffer default, so salt 1 adds 00
        // 00 00 01.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.salt).array());
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof SaltedKey)
        {
            SaltedKey saltedKey = (SaltedKey) other;
            // Both salt and inner key must match; keys with the same inner key but different salts
            // are unequal.
            return this.salt == saltedKey.salt && this.inner.equals(saltedKey.inner);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Util.hashCode(this.inner, this.salt);
    }
}
