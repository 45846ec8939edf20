// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class r0_2 implements Runnable {
    public r0_2(Object a0, int a1) {}
    public void run() { }
}
