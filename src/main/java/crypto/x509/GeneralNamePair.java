/*
 * Encodes two component values as an ASN.1 sequence, first before second, adding both
 * unconditionally.
 */
package crypto.x509;

import app.adapters.ClientAdapter;

import asn1.ComponentValue;
import asn1.EncodableObject;
import asn1.EncodedSequence;
import asn1.PrimitiveValue;

public final class GeneralNamePair extends EncodableObject {
   public ComponentValue first;
   public ComponentValue second;

   public PrimitiveValue toASN1Primitive() {
      ClientAdapter vector = new ClientAdapter(1);
      vector.addListener(this.first);
      vector.addListener(this.second);
      return new EncodedSequence(vector);
   }
}
