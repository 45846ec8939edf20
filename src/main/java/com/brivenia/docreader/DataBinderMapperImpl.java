/*
 * Adds nothing to ComposeUtils; its static initializer only builds an empty SparseIntArray and
 * drops it.
 */
package com.brivenia.docreader;

import android.util.SparseIntArray;

import app.dispatch.ComposeUtils;

public class DataBinderMapperImpl extends ComposeUtils {

    static {
        new SparseIntArray(0);
    }

}
