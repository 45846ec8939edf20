/*
 * ArDkBitmap backed by an ARGB_8888 Android bitmap. The sizing constructor takes a new id from the
 * shared static counter. b(...) returns a second object that shares the same bitmap and id but has
 * a new rectangle.
 */
package com.artifex.solib;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class h_2 extends ArDkBitmap {
    public h_2(int width, int height) {
        ++ArDkBitmap.b;
        a = ArDkBitmap.b;
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        rect = new Rect(0, 0, width, height);
    }

    public h_2() {
    }

    @Override
    public final ArDkBitmap b(int x, int y, int width, int height) {
        h_2 bmp = new h_2();

        bmp.a = a;
        bmp.bitmap = bitmap;
        bmp.rect = new Rect(x, y, width, height);
        return bmp;
    }
}
