/*
 * ASN.1 value holding optional permitted and excluded subtree lists, told apart by context tags 0
 * and 1. getInstance walks the outer sequence and passes each tagged list to parseSubtrees.
 * parseSubtrees turns every element into a GeneralSubtree made of a base name with optional
 * minimum and maximum bounds. toASN1Primitive writes the lists back under the same tags, permitted
 * first, and leaves out any list that is null.
 */
package crypto.x509;

import app.adapters.ClientAdapter;

import asn1.ContextTagged;
import asn1.Encodable;
import asn1.EncodableObject;
import asn1.EncodedSequence;
import asn1.IntegerValue;
import asn1.PrimitiveValue;
import asn1.SequenceValue;
import asn1.TaggedObject;

import java.math.BigInteger;
import java.util.Enumeration;

import text.StringUtil;

public final class NameConstraints extends EncodableObject {
   public GeneralSubtree[] excludedSubtrees = null;
   public GeneralSubtree[] permittedSubtrees = null;

   // Each subtree is a base name, optionally followed by a tagged minimum [0] and maximum [1].
   public static GeneralSubtree[] parseSubtrees(SequenceValue sequence) {
      int size = sequence.size();
      GeneralSubtree[] subtrees = new GeneralSubtree[size];

      // The result has one slot per element, and a null element leaves its slot null.
      for(int index = 0; index != size; ++index) {
         Encodable element = sequence.elementAt(index);
         BigInteger defaultMinimum = GeneralSubtree.DEFAULT_MINIMUM;
         GeneralSubtree subtree;
         if (element == null) {
            subtree = null;
         } else if (element instanceof GeneralSubtree) {
            subtree = (GeneralSubtree)element;
         } else {
            SequenceValue fields = SequenceValue.of(element);
            subtree = new GeneralSubtree();
            subtree.base = GeneralName.getInstance(fields.elementAt(0));
            int fieldCount = fields.size();
            // One field means a base only, with minimum and maximum left as the new GeneralSubtree
            // sets them.
            if (fieldCount != 1) {
               if (fieldCount != 2) {
                  // With three fields the order is fixed: tag 0 must precede tag 1, so [base, [1],
                  // [0]] throws at the first tag check.
                  if (fieldCount != 3) {
                     String message = StringUtil.appendSize(fields, new StringBuilder("Bad sequence size: "));
                     throw new IllegalArgumentException(message);
                  }

                  TaggedObject minimumTag = TaggedObject.of(fields.elementAt(1));
                  if (minimumTag.tagNo != 0) {
                     String message = "Bad tag number for 'minimum': " + minimumTag.tagNo;
                     throw new IllegalArgumentException(message);
                  }

                  subtree.minimum = IntegerValue.fromTagged(minimumTag, false);
                  TaggedObject maximumTag = TaggedObject.of(fields.elementAt(2));
                  if (maximumTag.tagNo != 1) {
                     String message = "Bad tag number for 'maximum': " + maximumTag.tagNo;
                     throw new IllegalArgumentException(message);
                  }

                  subtree.maximum = IntegerValue.fromTagged(maximumTag, false);
               } else {
                  // With two fields the tag picks the bound. [base, [1] 5] sets only maximum to 5
                  // and [base, [0] 2] sets only minimum; any other tag throws.
                  TaggedObject tagged = TaggedObject.of(fields.elementAt(1));
                  int tagNo = tagged.tagNo;
                  if (tagNo != 0) {
                     if (tagNo != 1) {
                        String message = "Bad tag number: " + tagged.tagNo;
                        throw new IllegalArgumentException(message);
                     }

                     subtree.maximum = IntegerValue.fromTagged(tagged, false);
                  } else {
                     subtree.minimum = IntegerValue.fromTagged(tagged, false);
                  }
               }
            }
         }

         subtrees[index] = subtree;
      }

      return subtrees;
   }

   public static NameConstraints getInstance(SequenceValue input) {
      SequenceValue sequence = SequenceValue.of(input);
      NameConstraints constraints = new NameConstraints();
      Enumeration elements = sequence.elements();

      while(elements.hasMoreElements()) {
         TaggedObject tagged = TaggedObject.of(elements.nextElement());
         // A repeated tag replaces the earlier list, and an empty outer sequence leaves both lists
         // null.
         switch(tagged.tagNo) {
         case 0:
            constraints.permittedSubtrees = parseSubtrees(SequenceValue.fromTagged(tagged, false));
            break;
         case 1:
            constraints.excludedSubtrees = parseSubtrees(SequenceValue.fromTagged(tagged, false));
            break;
         default:
            // Tags other than 0 and 1 are rejected with the tag number in the message.
            StringBuilder message = new StringBuilder("Unknown tag encountered: ");
            message.append(tagged.tagNo);
            throw new IllegalArgumentException(message.toString());
         }
      }

      return constraints;
   }

   public PrimitiveValue toASN1Primitive() {
      ClientAdapter vector = new ClientAdapter(1);
      GeneralSubtree[] subtrees = this.permittedSubtrees;
      if (subtrees != null) {
         // Output order is permitted then excluded, whatever order the input used.
         vector.addListener(new ContextTagged(false, 0, new EncodedSequence(subtrees)));
      }

      subtrees = this.excludedSubtrees;
      if (subtrees != null) {
         vector.addListener(new ContextTagged(false, 1, new EncodedSequence(subtrees)));
      }

      return new EncodedSequence(vector);
   }
}
