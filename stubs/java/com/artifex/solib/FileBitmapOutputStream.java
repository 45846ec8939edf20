// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class FileBitmapOutputStream {
    public FileBitmapOutputStream() {}
    public FileBitmapOutputStream(java.lang.String a0) {}
    public void close() { }
    public void flush() { }
}
