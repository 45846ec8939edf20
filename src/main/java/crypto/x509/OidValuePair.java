/*
 * Encodes an object identifier followed by its encoded value as a two-element ASN.1 sequence;
 * neither element is ever skipped.
 */
package crypto.x509;

import app.adapters.ClientAdapter;

import asn1.EncodableObject;
import asn1.EncodedSequence;
import asn1.EncodedValue;
import asn1.ObjectId;
import asn1.PrimitiveValue;

public final class OidValuePair extends EncodableObject {
   public ObjectId oid;
   public EncodedValue value;

   public PrimitiveValue toASN1Primitive() {
      ClientAdapter vector = new ClientAdapter(1);
      vector.addListener(this.oid);
      vector.addListener(this.value);
      return new EncodedSequence(vector);
   }
}
