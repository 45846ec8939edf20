// Stand-in for an unserved SDK class: only the members this tree calls.
package com.artifex.mupdf.fitz.android;

public class AndroidDrawDevice {
    public AndroidDrawDevice() {}
    public AndroidDrawDevice(android.graphics.Bitmap a0, int a1, int a2, int a3, int a4, int a5, int a6) {}
    public void close() { }
    public void destroy() { }
    public void invertLuminance() { }
}
