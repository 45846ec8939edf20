// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class x_2 implements Runnable {
    public x_2(Object a0, Object a1, Object a2, int a3) {}
    public void run() { }
}
