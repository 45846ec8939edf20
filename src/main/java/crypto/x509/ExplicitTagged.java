/*
 * Choice wrapper that holds either a TaggedValue or a ContextSpecificSequence and fixes its
 * encoded form at construction. The sequence form encodes as the sequence's own primitive, and the
 * tagged form is placed inside a context tag numbered 0. toASN1Primitive only returns that stored
 * value.
 */
package crypto.x509;

import asn1.ChoiceType;
import asn1.ContextTagged;
import asn1.Encodable;
import asn1.EncodableObject;
import asn1.PrimitiveValue;
import asn1.SequenceValue;
import asn1.TaggedObject;

public final class ExplicitTagged extends EncodableObject implements ChoiceType {
   public final PrimitiveValue encoded;
   public final EncodableObject wrapped;

   public ExplicitTagged(ContextSpecificSequence sequence) {
      this.wrapped = sequence;
      EncodableObject wrapped = this.wrapped;
      // Encoding once here means later calls never re-encode the wrapped sequence.
      this.encoded = wrapped.toASN1Primitive();
   }

   public static ExplicitTagged getInstance(Encodable object) {
      if (object != null && !(object instanceof ExplicitTagged)) {
         if (object instanceof TaggedValue) {
            return new ExplicitTagged(TaggedValue.getInstance(object));
         } else if (object instanceof ContextSpecificSequence) {
            return new ExplicitTagged((ContextSpecificSequence)object);
         } else {
            StringBuilder message;
            // Generic tagged objects are unwrapped to their inner sequence, and plain sequences
            // are converted before wrapping. Anything else throws, naming its class.
            if (object instanceof TaggedObject) {
               return new ExplicitTagged(TaggedValue.getInstance(SequenceValue.fromTagged((TaggedObject)object, false)));
            } else if (object instanceof SequenceValue) {
               return new ExplicitTagged(ContextSpecificSequence.getInstance(object));
            } else {
               message = new StringBuilder("unknown object in factory: ");
               message.append(object.getClass().getName());
               throw new IllegalArgumentException(message.toString());
            }
         }
      } else {
         // Reached for null or an existing ExplicitTagged; both are returned unchanged through the
         // cast.
         return (ExplicitTagged)object;
      }
   }

   public PrimitiveValue toASN1Primitive() {
      return this.encoded;
   }

   public ExplicitTagged(TaggedValue value) {
      this.wrapped = value;
      this.encoded = new ContextTagged(false, 0, value);
   }
}
