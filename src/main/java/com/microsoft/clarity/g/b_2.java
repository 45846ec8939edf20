/*
 * Orders a_2 objects ascending by their field d, using CompareHelper.
 */
package com.microsoft.clarity.g;

import comparison.CompareHelper;

import java.util.Comparator;

public final class b_2 implements Comparator<a_2> {
    @Override
    public final int compare(a_2 first, a_2 second) {
        return CompareHelper.compareValues(first.d, second.d);
    }
}
