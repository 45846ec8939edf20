// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class Worker {
    public boolean a;
    public Object c, d;
    public Worker() {}
    public void add(Runnable a0) { }
    public void submit(Runnable a0) { }
}
