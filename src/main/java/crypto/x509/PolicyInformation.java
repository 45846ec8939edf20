/*
 * ASN.1 value made of a policy identifier and an optional sequence of qualifiers. getInstance
 * reads them by position from a one- or two-element sequence. toASN1Primitive writes the
 * identifier and, when present, the qualifiers. toString renders the identifier followed by each
 * qualifier parsed into a PolicyQualifierInfo.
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

public final class PolicyInformation extends EncodableObject {
   public ObjectId policyIdentifier;
   public SequenceValue policyQualifiers;

   public static PolicyInformation getInstance(Object input) {
      // Null input and an existing instance are both returned unchanged through the cast below.
      if (input != null && !(input instanceof PolicyInformation)) {
         SequenceValue sequence = SequenceValue.of(input);
         PolicyInformation information = new PolicyInformation();
         // Sequences with zero or more than two elements throw; a one-element sequence leaves
         // policyQualifiers null.
         if (sequence.size() >= 1 && sequence.size() <= 2) {
            information.policyIdentifier = ObjectId.of(sequence.elementAt(0));
            if (sequence.size() > 1) {
               information.policyQualifiers = SequenceValue.of(sequence.elementAt(1));
            }

            return information;
         } else {
            throw new IllegalArgumentException(StringUtil.appendSize(sequence, new StringBuilder("Bad sequence size: ")));
         }
      } else {
         return (PolicyInformation)input;
      }
   }

   public PrimitiveValue toASN1Primitive() {
      ClientAdapter vector = new ClientAdapter(1);
      vector.addListener(this.policyIdentifier);
      SequenceValue qualifiers = this.policyQualifiers;
      if (qualifiers != null) {
         vector.addListener(qualifiers);
      }

      return new EncodedSequence(vector);
   }

   public String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append("Policy information: ");
      buffer.append(this.policyIdentifier);
      SequenceValue qualifiers = this.policyQualifiers;
      if (qualifiers != null) {
         StringBuffer joined = new StringBuffer();

         for(int index = 0; index < qualifiers.size(); ++index) {
            // Puts ", " between qualifiers but none before the first one.
            if (joined.length() != 0) {
               joined.append(", ");
            }

            Encodable element = qualifiers.elementAt(index);
            PolicyQualifierInfo qualifierInfo;
            if (element instanceof PolicyQualifierInfo) {
               qualifierInfo = (PolicyQualifierInfo)element;
            } else if (element != null) {
               SequenceValue fields = SequenceValue.of(element);
               qualifierInfo = new PolicyQualifierInfo();
               // Formatting can throw: a qualifier element that is not a two-field sequence raises
               // IllegalArgumentException from toString.
               if (fields.size() != 2) {
                  String message = StringUtil.appendSize(fields, new StringBuilder("Bad sequence size: "));
                  throw new IllegalArgumentException(message);
               }

               qualifierInfo.policyQualifierId = ObjectId.of(fields.elementAt(0));
               qualifierInfo.qualifier = fields.elementAt(1);
            } else {
               qualifierInfo = null;
            }

            // StringBuffer writes "null" for a null element; otherwise the qualifier's own
            // toString text is used.
            joined.append(qualifierInfo);
         }

         // Example: identifier X with qualifiers q1 and q2 renders as "Policy information: X[q1,
         // q2]".
         buffer.append("[");
         buffer.append(joined);
         buffer.append("]");
      }

      return buffer.toString();
   }
}
