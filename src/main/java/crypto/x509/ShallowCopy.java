/*
 * BitStringValue built from another one's bytes and pad-bit count.
 */
package crypto.x509;

import asn1.BitStringValue;

public final class ShallowCopy extends BitStringValue {
   public ShallowCopy(BitStringValue source) {
      super(source.getBytes(), source.padBits);
   }
}
