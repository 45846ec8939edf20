/*
 * Exposes a size and an update that feeds several MessageDigests given an offset and length.
 */
package app.ads;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestSink {
    long size();

    void update(MessageDigest[] digests, long offset, int length) throws IOException;
}
