// Stand-in for the Artifex SmartOffice engine (com.artifex.solib.DelayedRetryRunnable), which no registry serves: the
// engine's delayed retry of a render, page or layout step; here it retries nothing.
package com.artifex.solib;

public class DelayedRetryRunnable implements Runnable {
    public DelayedRetryRunnable(int a0, int a1, Object a2) { }
    public void run() { }
}
