// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class FileBitmapOutputStream extends java.io.OutputStream {
    public FileBitmapOutputStream(String a0) {}
    public void write(int a0) { }
}
