/*
 * ASN.1 value made of an object identifier and an optional second element of any encodable type.
 * getInstance builds an instance from raw input by position. toASN1Primitive writes the
 * identifier, then the second element, which it leaves out when null, so both the one- and
 * two-element forms round-trip.
 */
package crypto.x509;

import app.adapters.ClientAdapter;

import asn1.Encodable;
import asn1.EncodableObject;
import asn1.EncodedSequence;
import asn1.ObjectId;
import asn1.PrimitiveValue;
import asn1.SequenceValue;

import text.StringUtil;

public final class DistributionPointLink extends EncodableObject {
   public ObjectId name;
   public Encodable reason;

   public DistributionPointLink(ObjectId name) {
      this.name = name;
   }

   public static DistributionPointLink getInstance(Object input) {
      // An existing instance is returned as is and null input gives null, so callers can pass
      // values that are already parsed.
      if (input instanceof DistributionPointLink) {
         return (DistributionPointLink)input;
      } else if (input != null) {
         SequenceValue sequence = SequenceValue.of(input);
         DistributionPointLink link = new DistributionPointLink();
         // Sizes outside 1 to 2 throw. A one-element sequence leaves reason null, so encoding
         // emits only the name.
         if (sequence.size() >= 1 && sequence.size() <= 2) {
            link.name = ObjectId.of(sequence.elementAt(0));
            if (sequence.size() == 2) {
               link.reason = sequence.elementAt(1);
            } else {
               link.reason = null;
            }

            return link;
         } else {
            throw new IllegalArgumentException(StringUtil.appendSize(sequence, new StringBuilder("Bad sequence size: ")));
         }
      } else {
         return null;
      }
   }

   public PrimitiveValue toASN1Primitive() {
      ClientAdapter vector = new ClientAdapter(1);
      vector.addListener(this.name);
      Encodable reason = this.reason;
      if (reason != null) {
         vector.addListener(reason);
      }

      return new EncodedSequence(vector);
   }

   public DistributionPointLink(ObjectId name, Encodable reason) {
      this.name = name;
      this.reason = reason;
   }

   public DistributionPointLink() {
   }
}
