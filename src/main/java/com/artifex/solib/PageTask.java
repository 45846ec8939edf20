/*
 * Base for page jobs: subclasses implement execute, and run does nothing unless overridden.
 */
package com.artifex.solib;

public abstract class PageTask implements Runnable {
    public abstract void execute();

    @Override
    public void run() {}
}
