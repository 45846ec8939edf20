/*
 * Builds the per-signer state for verification. The constructor resolves the digest algorithm from
 * params through the cache, creates a MessageDigest through the provider's factory, and pairs it
 * with that algorithm in a SharedHolder. A buffer is allocated only for content that is not
 * detached. toAttributeSet flattens an attribute table, whose values are single attributes or
 * Vectors of them, into one collection wrapped in an AnimatedStateHolder.
 */
package cms;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import app.adapters.ClientAdapter;

import asn1.AnimatedStateHolder;

import digests.DigestCalculator;
import digests.DigestFactory;

import app.animation.EditorHolder;

import app.sync.TaggedHandler;

import app.media.SharedHolder;

import listeners.PageClickListener;

import processing.ProcessingException;

import providers.DigestProvider;

import tables.AttributeTable;

public final class SignerContext {

    public final TaggedHandler params;
    public final SharedHolder digest;

    public final cmsdata.SignerData signerInfo;

    public byte[] pending = null;
    public final processing.Cache cache = new processing.Cache();
    public final PageClickListener buffer;
    public final DigestWhitelist config;

    public SignerContext(cmsdata.SignerData signerInfo, TaggedHandler params, DigestProvider verifierProvider,
                  DigestWhitelist config, boolean detached) throws ProcessingException {
        this.signerInfo = signerInfo;
        this.params = params;
        // The cache is created by its field initialiser, so it is ready here. params.link must be
        // a DistributionPointLink, or the cast throws.
        crypto.x509.DistributionPointLink digestAlg = cache.resolve((crypto.x509.DistributionPointLink) params.link);

        try {
            // verifierProvider.source must be an EditorHolder whose factory is a DigestFactory. A
            // failed cast throws ClassCastException, which is not wrapped; only
            // GeneralSecurityException becomes a ProcessingException.
            MessageDigest dig = ((DigestFactory) ((EditorHolder) verifierProvider.source).factory).create(digestAlg);

            DigestCalculator calculator = new DigestCalculator(0);
            calculator.digest = dig;


            this.digest = new SharedHolder(digestAlg, calculator);
        } catch (GeneralSecurityException e) {
            throw new ProcessingException("exception on setup: " + e, e);
        }

        // For detached content buffer stays null, so any use of it has to allow for that.
        if (detached) {
            buffer = null;
        } else {
            buffer = new PageClickListener(10);
        }

        this.config = config;
    }

    public static AnimatedStateHolder toAttributeSet(AttributeTable attrTable) {
        ClientAdapter hashtable = new ClientAdapter(1);
        // attributes must be a Hashtable. Its values are visited in the Hashtable's enumeration
        // order, which need not match the order of insertion.
        Enumeration e = ((Hashtable) attrTable.attributes).elements();

        while (e.hasMoreElements()) {
            Object e1 = e.nextElement();

            // A Vector value holds several attributes, and each is added on its own. For example,
            // values A and Vector[B, C] give three entries: A, B and C.
            if (e1 instanceof Vector) {
                Enumeration en = ((Vector) e1).elements();

                while (en.hasMoreElements()) {
                    hashtable.addListener(cmsdata.Attribute.from(en.nextElement()));
                }
            } else {
                hashtable.addListener(cmsdata.Attribute.from(e1));
            }
        }

        return new AnimatedStateHolder(hashtable);
    }

}
