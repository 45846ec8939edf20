/*
 * Compares b0_2 objects on field a with the arguments swapped, so a value of 9 sorts before 4.
 */
package com.microsoft.clarity.g;

import comparison.CompareHelper;

import java.util.Comparator;

public final class e0_2 implements Comparator<b0_2> {
    // Descending order
    @Override public final int compare(b0_2 a, b0_2 b) {
        return CompareHelper.compareValues(b.a, a.a);
    }
}
