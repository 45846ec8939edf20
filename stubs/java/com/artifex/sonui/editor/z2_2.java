// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class z2_2 implements Runnable {
    public z2_2(Object a0, int a1) {}
    public void run() { }
}
