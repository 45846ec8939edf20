/*
 * Gives the same ascending order on field d as b_2, as a separate comparator class.
 */
package com.microsoft.clarity.g;

import comparison.CompareHelper;

import java.util.Comparator;

public final class c_2 implements Comparator<a_2> {

   @Override
   public final int compare(a_2 first, a_2 second) {
      return CompareHelper.compareValues(first.d, second.d);
   }
}
