/*
 * Pairs a qualifier identifier with any encodable qualifier and encodes them as a sequence in that
 * order; PolicyInformation.toString builds these from two-element sequences.
 */
package crypto.x509;

import app.adapters.ClientAdapter;

import asn1.Encodable;
import asn1.EncodableObject;
import asn1.EncodedSequence;
import asn1.ObjectId;
import asn1.PrimitiveValue;

public final class PolicyQualifierInfo extends EncodableObject {
   public ObjectId policyQualifierId;
   public Encodable qualifier;

   public PrimitiveValue toASN1Primitive() {
      ClientAdapter vector = new ClientAdapter(1);
      vector.addListener(this.policyQualifierId);
      vector.addListener(this.qualifier);
      return new EncodedSequence(vector);
   }
}
