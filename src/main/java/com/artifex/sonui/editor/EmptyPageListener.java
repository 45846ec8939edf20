/*
 * Page listener whose update ignores every dirty rectangle it receives.
 */
package com.artifex.sonui.editor;

import android.graphics.RectF;

import com.artifex.solib.SOPageListener;

public final class EmptyPageListener implements SOPageListener {
    @Override
    public void update(RectF dirty) {}
}
