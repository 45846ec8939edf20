// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class m1_2 {
    public boolean a;
    public Thread c;
    public java.util.concurrent.LinkedBlockingDeque<Runnable> d;
    public m1_2() {}
    public void a(java.lang.Object a0) { }
    public void add(java.lang.Object a0) { }
    public void submit(java.lang.Object a0) { }
}
