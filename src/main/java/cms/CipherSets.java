/*
 * Groups algorithm helpers for signed content. At class load the static block reads cipher names,
 * identifier strings, key-scheme constants and mode constants into four sets, and reading those
 * constants initialises their holder classes. toAttributeTable copies a list of attributes into a
 * ClientAdapter and wraps it in a DocViewOwner. sameIdentifier compares two algorithm identifiers,
 * first by name and then by their reason field.
 */
package cms;

import java.util.ArrayList;
import java.util.HashSet;

import org.spongycastle.asn1.pkcs.q_2;

import app.adapters.ClientAdapter;

import asn1.Callback;
import asn1.DocViewOwner;
import asn1.NullValue;
import asn1.ObjectIdentifier;

import crypto.x509.DistributionPointLink;

import registry.Names;

public abstract class CipherSets
{
    public static final int NO_FLAGS = 0;

    // The sets built here are local and not kept.
    static
    {
        HashSet desAlgorithms = new HashSet();
        HashSet namedSchemes = new HashSet();
        HashSet pairedSchemes = new HashSet();
        HashSet cipherModes = new HashSet();
        desAlgorithms.add("DES");
        desAlgorithms.add("DESEDE");
        desAlgorithms.add(standards.Algorithms.beta.id);
        ObjectIdentifier pkcsCipher = q_2.dp;
        desAlgorithms.add(pkcsCipher.id);
        desAlgorithms.add(pkcsCipher.id);
        desAlgorithms.add(q_2.Np.id);
        namedSchemes.add(Names.eta);
        namedSchemes.add(schemes.KeySchemes.alpha);
        namedSchemes.add(schemes.KeySchemes.beta);
        namedSchemes.add(schemes.KeySchemes.gamma);
        namedSchemes.add(schemes.KeySchemes.delta);
        pairedSchemes.add(Names.theta);
        pairedSchemes.add(Names.iota);
        pairedSchemes.add(schemes.KeySchemes.epsilon);
        pairedSchemes.add(schemes.KeySchemes.zeta);
        pairedSchemes.add(schemes.KeySchemes.eta);
        pairedSchemes.add(schemes.KeySchemes.theta);
        pairedSchemes.add(schemes.KeySchemes.iota);
        pairedSchemes.add(schemes.KeySchemes.kappa);
        pairedSchemes.add(schemes.KeySchemes.lambda);
        pairedSchemes.add(schemes.KeySchemes.mu);
        cipherModes.add(ciphers.Ciphers.delta);
        cipherModes.add(modes.Modes.gamma);
        cipherModes.add(modes.Modes.delta);
    }

    /**
     * Each element is cast to Callback, so an element of another type throws ClassCastException.
     * Elements are added in list order, and a null list throws NullPointerException when the loop
     * starts.
     */
    public static DocViewOwner toAttributeTable(ArrayList attrList)
    {
        ClientAdapter hashtable = new ClientAdapter(1);
        for (Object attr : attrList)
            hashtable.addListener((Callback)attr);
        return new DocViewOwner(hashtable, false);
    }

    /**
     * Returns false when either side is null, so two null identifiers never match.
     */
    public static boolean sameIdentifier(DistributionPointLink a, DistributionPointLink b)
    {
        if (a == null || b == null)
            return false;

        // The names must be equal before the reason values are compared, and a null name on a
        // throws NullPointerException.
        if (!a.name.equals(b.name))
            return false;

        // an explicit null value counts the same as an absent one
        NullValue nullPokemon = NullValue.INSTANCE;
        Callback otherReason = a.reason;
        Callback thisReason = b.reason;
        // Worked cases: a.reason NullValue with b.reason null gives true; a.reason null with
        // b.reason NullValue gives true; both null give true; otherwise a.reason.equals(b.reason)
        // decides.
        if (otherReason != null)
            return otherReason.equals(thisReason) || otherReason.equals(nullPokemon) && thisReason == null;
        else
            return thisReason == null || thisReason.equals(nullPokemon);
    }
}
