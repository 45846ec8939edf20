// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class y_2 implements Runnable {
    public y_2(int a0, Object a1, Object a2) {}
    public void run() { }
}
