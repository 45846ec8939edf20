/*
 * Reports an unknown field, either with a given message or with one built from a field index.
 */
package app.meta;

import androidx.appcompat.widget.p_2;

public class UnknownFieldException extends AppException {
   public UnknownFieldException(int index) {
      super(p_2.h(index, "An unknown field for index "));
   }

   public UnknownFieldException(String message) {
      super(message);
   }
}
