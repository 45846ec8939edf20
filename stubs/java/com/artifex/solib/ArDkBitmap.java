// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class ArDkBitmap {
    public int a;
    public static int b;
    public android.graphics.Bitmap bitmap;
    public android.graphics.Rect rect;
    public ArDkBitmap() {}
    public com.artifex.solib.ArDkBitmap b(int a0, int a1, int a2, int a3) { return null; }
    public android.graphics.Bitmap getBitmap() { return null; }
}
