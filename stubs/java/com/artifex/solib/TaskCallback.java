// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public interface TaskCallback {
    void done();
    void nextTocEntry(int a0, int a1, int a2, String a3, String a4, float a5, float a6);
}
