// Stand-in for the Artifex SmartOffice engine's delayed page-size retry (com.artifex.solib, obfuscated), which no registry serves: it retries nothing.
package com.artifex.solib;

public class b0_2 implements Runnable {
    public b0_2(int a0, int a1, Runnable a2) {}
    public void run() { }
}
