/*
 * Fills one shared set of allowed digest algorithm identifiers once, when the class loads, so that
 * membership can be tested.
 */
package cms;

import java.util.HashSet;

import org.spongycastle.asn1.pkcs.q_2;

/**
 * A holding class for digest whitelists
 */
public final class DigestWhitelist
{
    /**
     * Holds the identifier objects themselves rather than their id strings, so lookups rely on
     * those objects' equals and hashCode. The set is public and mutable.
     */
    public static final HashSet ALLOWED_DIGESTS = new HashSet();
    static
    {
        ALLOWED_DIGESTS.add(q_2.Go);
        ALLOWED_DIGESTS.add(q_2.Ho);
        ALLOWED_DIGESTS.add(q_2.Io);
        ALLOWED_DIGESTS.add(q_2.Jo);
        ALLOWED_DIGESTS.add(standards.Algorithms.gamma);
        ALLOWED_DIGESTS.add(standards.Algorithms.delta);
        ALLOWED_DIGESTS.add(standards.Algorithms.epsilon);
        ALLOWED_DIGESTS.add(standards.Algorithms.zeta);
        ALLOWED_DIGESTS.add(hashes.Hashes.delta);
        ALLOWED_DIGESTS.add(hashes.Hashes.epsilon);
        ALLOWED_DIGESTS.add(hashes.Hashes.zeta);
    }
}
