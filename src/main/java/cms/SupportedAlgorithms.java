/*
 * The static block assigns DEFAULT_OID and reads many identifier constants, which loads and
 * initialises their holder classes. It also builds a set of name id strings and a map from
 * algorithm and signature ids to those name ids.
 */
package cms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.spongycastle.asn1.pkcs.q_2;

import asn1.ObjectIdentifier;

import registry.Names;

/**
 * No constructor or initialisers are declared, so the instance lists and the map start null.
 */
public final class SupportedAlgorithms {
    public static final String DEFAULT_OID;
    public ArrayList keyAlgorithms;
    public ArrayList encryptionAlgorithms;
    public ArrayList digestAlgorithms;
    public ArrayList macAlgorithms;
    public HashMap algorithmNames;
    public ArrayList signatureAlgorithms;

    // The lookup tables built here are local and not kept.
    static {
        // Calling getClass on a static constant reads the field, which initialises its class; a
        // null constant would throw NullPointerException. The returned value is discarded.
        cmsdata.ContentTypes.alpha.getClass();
        String algorithmsAlpha = standards.Algorithms.alpha.id;
        String signaturesAlpha = signatures.Signatures.alpha.id;
        String signaturesBeta = signatures.Signatures.beta.id;
        String signaturesGamma = signatures.Signatures.gamma.id;
        String signaturesDelta = signatures.Signatures.delta.id;
        q_2.ip.getClass();
        ciphers.Ciphers.alpha.getClass();
        hashes.Hashes.alpha.getClass();
        hashes.Hashes.beta.getClass();
        hashes.Hashes.gamma.getClass();
        q_2.Fo.getClass();
        String namesAlpha = Names.alpha.id;
        ObjectIdentifier betaIdentifier = Names.beta;
        String namesBeta = betaIdentifier.id;
        // DEFAULT_OID is static final, so this must be its only assignment, and it must be reached
        // on every normal path through the block.
        DEFAULT_OID = q_2.No.id;
        ciphers.Ciphers.beta.getClass();
        ciphers.Ciphers.gamma.getClass();
        modes.Modes.alpha.getClass();
        modes.Modes.beta.getClass();
        String namesGamma = Names.gamma.id;
        String namesDelta = Names.delta.id;
        String namesEpsilon = Names.epsilon.id;
        String namesZeta = Names.zeta.id;
        HashSet identifiers = new HashSet();
        HashMap pairs = new HashMap();
        identifiers.add(namesAlpha);
        identifiers.add(namesBeta);
        // betaId reads the same field as namesBeta, so adding it leaves the set unchanged.
        String betaId = betaIdentifier.id;
        identifiers.add(betaId);
        identifiers.add(namesGamma);
        identifiers.add(namesDelta);
        identifiers.add(namesEpsilon);
        identifiers.add(namesZeta);
        // Each key maps to one of the name ids added above. A repeated key would replace the
        // earlier value.
        pairs.put(algorithmsAlpha, betaId);
        pairs.put(signaturesAlpha, namesGamma);
        pairs.put(signaturesBeta, namesDelta);
        pairs.put(signaturesGamma, namesEpsilon);
        pairs.put(signaturesDelta, namesZeta);
    }
}
