/*
 * Holds four loosely typed fields whose meaning depends on which constructor built the instance.
 * release lowers refCount under the lock object and quits the stored handler thread when the count
 * reaches zero. f builds a result from the same fields cast to other types. getFlags maps the
 * count to a flag value.
 */
package com.artifex.solib;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Collections;

public final class RenderWorker implements e6.g_2
{
    public static HandlerThread backgroundThread;
    public static Handler backgroundHandler;
    public Object lock;
    public Object list;
    public Object thread;
    public int refCount;

    /**
     * Stores name as lock, count as refCount, an unmodifiable view of items (or the empty list for
     * null) and data as thread; kind is unused.
     */
    public RenderWorker(int kind, String name, int count, ArrayList items, byte[] data)
    {
        this.lock = name;
        this.refCount = count;
        this.list = items == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(items);
        this.thread = data;
    }

    /**
     * Maps refCount to a flag: 2 gives 2048, 3 gives 512, and any other count gives 0.
     */
    public int getFlags()
    {
        int value = this.refCount;
        if (value != 2)
        {
            if (value != 3)
            {
                return 0;
            }
            return 512;
        }
        return 2048;
    }

    // Drops one reference; the handler thread is quit once none remain.
    public void release()
    {
        // Decrement and shutdown share one lock, so concurrent releases cannot both observe the
        // same count.
        synchronized (this.lock)
        {
            b6.b_2.j(this.refCount > 0);
            this.refCount--;
            if (this.refCount == 0)
            {
                HandlerThread handlerThread = (HandlerThread) this.thread;
                if (handlerThread != null)
                {
                    handlerThread.quit();
                    this.thread = null;
                    // Clearing thread and list means a later release that reaches zero finds no
                    // thread to quit.
                    this.list = null;
                }
            }
        }
    }

    /**
     * Takes a source from thread when it is non-null, wraps lock in a sink only when a source
     * exists, then passes cache, source, the result of list's f(), sink and refCount into the
     * returned object.
     */
    @Override
    public e6.h_2 f()
    {
        e6.n factory = (e6.n) this.thread;
        f6.d_2 sink = null;
        e6.h_2 source;
        if (factory != null)
        {
            source = factory.f();
        }
        else
        {
            source = null;
        }

        int count = this.refCount;
        f6.b_2 cache = (f6.b_2) this.lock;
        // getClass() here throws NullPointerException early if lock is null.
        cache.getClass();
        if (source != null)
        {
            sink = new f6.d_2(cache);
        }

        return new f6.e_2(cache, source, ((e6.r_2) this.list).f(), sink, count);
    }

    public RenderWorker(int count, gq.a_2 source, hq.h_2 owner, ip.i_2 target)
    {
        this.lock = owner;
        this.refCount = count;
        this.list = source;
        this.thread = target;
    }

    /**
     * Kind 5 builds a lock-only instance with count 0. Any other kind builds an array lock, an
     * empty list, a helper given this instance, and count 1.
     */
    public RenderWorker(int kind)
    {
        switch (kind)
        {
            case 5:
                this.lock = new Object();
                this.list = null;
                this.thread = null;
                this.refCount = 0;
                return;
            default:
                this.lock = new SparseIntArray[9];
                this.list = new ArrayList<>();
                this.thread = new d4.j_2(this);
                this.refCount = 1;
                return;
        }
    }

    /**
     * Leaves every field at its default: null references and a count of zero.
     */
    public RenderWorker()
    {
    }
}
