/*
 * Parses and encodes an ASN.1 structure of a version, an optional object identifier, a
 * DistributionPointLink and a bit string. getInstance reads the sequence inside a tagged object
 * and fills the fields by position. toASN1Primitive writes them back in the same order and skips
 * the identifier when it is absent, so a parsed value re-encodes with the same field layout.
 */
package crypto.x509;

import app.adapters.ClientAdapter;

import asn1.BitStringValue;
import asn1.EncodableObject;
import asn1.EncodedSequence;
import asn1.ObjectId;
import asn1.PrimitiveValue;
import asn1.SequenceValue;
import asn1.SmallInteger;
import asn1.TaggedObject;

import text.StringUtil;

public final class CertificateRequestInfo extends EncodableObject {
   public SmallInteger version;
   public ObjectId serialNumber;
   public DistributionPointLink issuer;
   public BitStringValue subjectPublicKey;

   public static CertificateRequestInfo getInstance(TaggedObject tagged) {
      SequenceValue inner = SequenceValue.fromTagged(tagged, false);
      if (inner != null) {
         SequenceValue sequence = SequenceValue.of(inner);
         CertificateRequestInfo info = new CertificateRequestInfo();
         // Only 3 or 4 elements are accepted; any other count throws IllegalArgumentException with
         // the size appended to the message.
         if (sequence.size() <= 4 && sequence.size() >= 3) {
            info.version = SmallInteger.of(sequence.elementAt(0));
            // The serial number is optional; when present it shifts the later fields by one.
            int offset;
            if (sequence.size() == 4) {
               info.serialNumber = ObjectId.of(sequence.elementAt(1));
               offset = 1;
            } else {
               offset = 0;
            }

            // Example: with 4 elements the issuer is at index 2 and the key at 3; with 3 elements
            // they are at 1 and 2.
            info.issuer = DistributionPointLink.getInstance(sequence.elementAt(offset + 1));
            info.subjectPublicKey = BitStringValue.of(sequence.elementAt(offset + 2));
            return info;
         } else {
            throw new IllegalArgumentException(StringUtil.appendSize(sequence, new StringBuilder("Bad sequence size: ")));
         }
      } else {
         // When fromTagged gives null, the caller gets null rather than an exception.
         return null;
      }
   }

   public PrimitiveValue toASN1Primitive() {
      ClientAdapter vector = new ClientAdapter(1);
      vector.addListener(this.version);
      ObjectId serialNumber = this.serialNumber;
      if (serialNumber != null) {
         vector.addListener(serialNumber);
      }

      vector.addListener(this.issuer);
      vector.addListener(this.subjectPublicKey);
      return new EncodedSequence(vector);
   }
}
