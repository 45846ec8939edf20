// Stand-in for the Artifex SmartOffice engine's OCR progress listener (com.artifex.solib, obfuscated), which no registry serves: it reports no progress and never cancels.
package com.artifex.solib;

public class g0_2 implements com.artifex.mupdf.fitz.DocumentWriter.OCRListener {
    public g0_2(Object a0) {}
    public boolean progress(int a0, int a1) { return false; }
}
