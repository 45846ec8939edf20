/*
 * Static helper that passes a float and a min and max to ValueUtils.Companion.hashFloat and
 * returns its result.
 */
package com.microsoft.clarity.j;

import app.ads.ValueUtils;

public abstract class a_2 {
    public static int a(float value, int min, int max) {
        return ValueUtils.Companion.hashFloat(value, min, max);
    }
}
