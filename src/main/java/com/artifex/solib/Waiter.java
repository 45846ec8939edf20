/*
 * Blocks the thread that created it until another thread signals or until timeoutMillis elapses,
 * 2000 ms by default. doWait must run on the creating thread and done on any other thread. Both
 * synchronize on lock and share the waiting flag: done clears it and notifies, and doWait clears
 * it when the wait ends for any reason.
 */
package com.artifex.solib;

public final class Waiter {
    public volatile boolean waiting;
    public long timeoutMillis;
    public volatile boolean timedOut;
    public volatile long ownerThreadId;
    public volatile Object lock;

    public Waiter() {
        this.waiting = true;
        this.timeoutMillis = 2000;
        this.timedOut = false;
        ownerThreadId = Thread.currentThread().getId();
        lock = new Object();
    }

    public final void doWait() {
        if(Thread.currentThread().getId() != ownerThreadId) {
            throw new RuntimeException("Waiter.doWait must be called on the same thread is its constructor.");
        }
        synchronized (this.lock) {
            long startTimeMS = System.currentTimeMillis();
            long timeout = this.timeoutMillis;
            // Loops to absorb early wakeups, recomputing the remaining time: with 2000 ms, a
            // wakeup at 1500 ms gives a next wait of 500 ms, and a wakeup at 2100 ms gives -100
            // and breaks.
            while(this.waiting) {
                try {
                    this.lock.wait(timeout);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                    this.waiting = false;
                    return;
                }
                if(this.waiting) {
                    long nowMS = System.currentTimeMillis();
                    timeout = this.timeoutMillis - (nowMS - startTimeMS);
                    if (timeoutMillis != 0 && timeout <= 0) {
                        break;
                    }
                }
            }
            // Cleared after a timeout so a later done call finds nothing to notify.
            if(this.waiting) {
                this.waiting = false;
            }
        }
    }

    public final void done() {
        if(Thread.currentThread().getId() == ownerThreadId) {
            throw new RuntimeException("Waiter.done must NOT be called on the same thread is its constructor.");
        }
        synchronized (this.lock) {
            // Only the first done call notifies; later calls find waiting false and do nothing.
            if(this.waiting) {
                this.waiting = false;
                this.lock.notify();
            }
        }
    }

    public Waiter(int i) {}
}
