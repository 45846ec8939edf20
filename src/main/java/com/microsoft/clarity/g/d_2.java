/*
 * Orders strings by length alone, shortest first; strings of equal length, such as "ab" and "cd",
 * compare equal.
 */
package com.microsoft.clarity.g;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class d_2 implements Comparator<String> {
    @Override
    public final int compare(String a, String b) {
        return ComparisonsKt.compareValues(a.length(), b.length());
    }
}
