/*
 * Decodes one signer's record into ready-to-use fields. The signer identifier becomes a
 * ParamsWrapper, built either from a tagged key identifier or from an issuer name and serial
 * number; the algorithms, attribute blocks and signature bytes are copied across. Attribute tables
 * are built from their raw sets on first use and then reused. getAttribute requires a named
 * attribute to be absent from the unsigned attributes and, among the signed ones, to appear at
 * most once with exactly one value.
 */
package cms;

import androidx.appcompat.widget.p_2;

import java.math.BigInteger;
import java.util.Vector;

import app.adapters.ClientAdapter;

import asn1.Asn1Encodable;
import asn1.Asn1Integer;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.Asn1Set;
import asn1.Asn1TaggedObject;
import asn1.Asn1Util;
import asn1.ObjectIdentifier;

import cmsdata.Attribute;
import cmsdata.SignedDataInfo;
import cmsdata.SignerParams;

import crypto.x509.DistributionPointLink;

import names.DistinguishedName;

import signing.RecentSignBinding;

import tables.AttributeTable;

public final class SignerInfoHolder {
    public final byte[] signatureBytes;
    public final SignedDataInfo info;
    public final RecentSignBinding contentType;
    public final ParamsWrapper signerIdentifier;
    public final DistributionPointLink digestAlgorithm;
    public final DistributionPointLink signatureAlgorithm;
    public byte[] signatureCache;
    public final ObjectIdentifier digestAlg;

    public AttributeTable signedAttrs;
    public final Asn1Set signedAttrsBlock;
    public AttributeTable unsignedAttrs;
    public final Asn1Set unsignedAttrsBlock;
    public final boolean detached;
    
    public SignerInfoHolder(
        SignedDataInfo           signer,
        ObjectIdentifier digestAlgOID,
        RecentSignBinding      contentType)
    {

        this.info = signer;
        this.digestAlg = digestAlgOID;
        // A null digest OID is what marks this signer as detached.
        this.detached = this.digestAlg == null;

        Asn1Encodable sid = signer.signerId.value;
        // A tagged identifier is unwrapped with explicit set to false, that is as implicit
        // tagging, and its octets become the key id. The wrapper then has no issuer or serial.
        if (sid instanceof Asn1TaggedObject) {
            byte[] keyIdentifierOctets = Asn1Util.from(Asn1Util.fromTagged((Asn1TaggedObject)sid, false)).bytes();
            signerIdentifier = new ParamsWrapper(null, null, keyIdentifierOctets);
        } else {
            if (sid instanceof Asn1TaggedObject) {
                sid = Asn1Util.fromTagged((Asn1TaggedObject)sid, false);
            }
            DistinguishedName issuer;
            BigInteger serialNumber;
            SignerParams p;
            if (sid instanceof SignerParams) {
                p = (SignerParams)sid;
            } else if (sid != null) {
                Asn1Sequence s = Asn1Sequence.from(sid);
                p = new SignerParams();
                p.issuer = DistinguishedName.from(s.get(0));
                p.serial = (Asn1Integer)s.get(1);
            } else {
                p = null;
            }
            issuer = p.issuer;
            serialNumber = p.serial.value();
            signerIdentifier = new ParamsWrapper(issuer, serialNumber, null);
        }

        this.digestAlgorithm = signer.digestAlgorithm;
        this.signedAttrsBlock = signer.signedAttributes;
        this.unsignedAttrsBlock = signer.unsignedAttributes;
        this.signatureAlgorithm = signer.signatureAlgorithm;
        this.signatureBytes = signer.signature.bytes();
        this.contentType = contentType;
        this.signatureCache = null;
    }

    /**
     * The table is built at most once, and only when a raw block exists. Without unsigned
     * attributes this returns null.
     */
    public AttributeTable getUnsignedTable() {
        if (unsignedAttrsBlock != null && unsignedAttrs == null) {
            unsignedAttrs = new AttributeTable(unsignedAttrsBlock);
        }
        return unsignedAttrs;
    }

    /**
     * Returns the attribute's single value as a primitive, or null when there are no signed
     * attributes or none with this oid. name is used only in the error messages.
     */
    public Asn1Primitive getAttribute(String name, final ObjectIdentifier oid) throws ContentException {
        AttributeTable unsignedAtts = getUnsignedTable();
        // Any occurrence among the unsigned attributes is rejected before the signed ones are
        // examined.
        if (unsignedAtts != null && ((Vector) unsignedAtts.getAll(oid).items).size() > 0)
            throw new ContentException(p_2.o("The ", name, " attribute MUST NOT be an unsigned attribute"));

        // The signed table is built lazily, the same way as the unsigned one.
        if (signedAttrsBlock != null && signedAttrs == null) {
            signedAttrs = new AttributeTable(signedAttrsBlock);
        }

        if (signedAttrs != null) {
            final ClientAdapter attr = signedAttrs.getAll(oid);
            // Cases: zero matches fall through and return null; one match with one value returns
            // that value; one match with two values throws; two or more matches throw.
            switch (((Vector)attr.items).size()) {
                case 0:
                    break;

                case 1:
                    final Asn1Set v = (((Attribute)attr.get(0)).values);

                    if (v.elements.size() == 1) {
                        return v.get(0).toASN1Primitive();
                    } else {
                        throw new ContentException(
                                p_2.o("A ", name, " attribute MUST have a single attribute value"));
                    }
                default:
                    throw new ContentException(p_2.o("The SignedAttributes in a signerInfo MUST NOT include multiple " +
                            "instances of the ", name, " attribute"));
            }
        }

        return null;
    }
}
