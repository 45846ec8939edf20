/*
 * Wraps either an issuer name and serial number or a key identifier so that it can serve as a
 * Matcher and as a map key. Equality and hashCode come from the wrapped IssuerSerial. matches
 * compares a SignerInfoHolder target's signerIdentifier with this wrapper, and hands any other
 * target to the wrapped value.
 */
package cms;

import java.math.BigInteger;

import issuers.IssuerSerial;

import matching.Matcher;

import names.DistinguishedName;

public final class ParamsWrapper implements Matcher {


    public final IssuerSerial params;

    /**
     * SignerInfoHolder passes either name and serial with a null key id, or a key id with a null
     * name and serial.
     */
    public ParamsWrapper(DistinguishedName name, BigInteger serialNumber, byte[] subjectKeyID) {
        this(new IssuerSerial(name, serialNumber, subjectKeyID));
    }

    public ParamsWrapper(IssuerSerial params) {
        this.params = params;
    }

    /**
     * The clone shares the same IssuerSerial, so it stays equal to the original.
     */
    @Override
    public final Object clone() {
        return new ParamsWrapper(params);
    }

    @Override
    public final boolean equals(Object obj) {
        // A null obj fails instanceof, so equals(null) returns false.
        if (!(obj instanceof ParamsWrapper)) {
            return false;
        }

        ParamsWrapper other = (ParamsWrapper)obj;

        return this.params.equals(other.params);
    }

    @Override
    public final int hashCode() {
        return params.hashCode();
    }

    @Override
    public final boolean matches(Object target) {
        if (target instanceof SignerInfoHolder) {
            return ((SignerInfoHolder)target).signerIdentifier.equals(this);
        }

        return params.matches(target);
    }
}
