/*
 * Orders views by their Z value in ascending order; for example, a view at Z 4 sorts before one at
 * Z 8.
 */
package com.microsoft.clarity.g;

import android.view.View;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class o implements Comparator<View> {
    @Override
    public final int compare(View v1, View v2) {
        float v2Z = v2.getZ();
        float v1Z = v1.getZ();
        return ComparisonsKt.compareValues(v1Z, v2Z);
    }
}
