/*
 * Orders windows by the Z value of each decor view's root view, lowest first, so in a sorted list
 * windows with a greater Z come later.
 */
package com.microsoft.clarity.g;

import android.view.View;
import android.view.Window;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class n implements Comparator<Window> {
    @Override
    public final int compare(Window o1, Window o2) {
        View rootView1 = o1.getDecorView().getRootView();
        float z1 = rootView1.getZ();
        View rootView2 = o2.getDecorView().getRootView();
        float z2 = rootView2.getZ();
        return ComparisonsKt.compareValues(z1, z2);
    }
}
