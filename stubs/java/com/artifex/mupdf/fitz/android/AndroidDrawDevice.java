// Stand-in for the MuPDF Java binding's Android draw device (Artifex, com.artifex.mupdf.fitz.android), which no registry here serves: only the members this tree calls, no rendering.
package com.artifex.mupdf.fitz.android;

public class AndroidDrawDevice extends com.artifex.mupdf.fitz.NativeDevice {
    public AndroidDrawDevice(android.graphics.Bitmap a0, int a1, int a2, int a3, int a4, int a5, int a6) {}
    public void invertLuminance() { }
    public void close() { }
    public void destroy() { }
}
