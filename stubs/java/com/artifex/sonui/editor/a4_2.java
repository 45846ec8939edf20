// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class a4_2 implements Runnable {
    public Object b, c, d;
    public a4_2(Object a0, Object a1, Object a2, int a3) {}
    public void run() { }
}
