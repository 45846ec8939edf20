/*
 * Render listener that queues page tasks onto a shared deque when enabled, and on each progress
 * report posts a delayed retry runnable carrying that value.
 */
package com.artifex.solib;

import android.util.Log;

import java.util.concurrent.LinkedBlockingDeque;

public final class RenderProgressListener implements SORenderListenerInternal
{
    public Object bitmap;
    public Object info;
    public Object queue;
    public boolean enabled;

    public void enqueue(PageTask task)
    {
        if (!enabled) return;
        try
        {
            final LinkedBlockingDeque<PageTask> safeq = (LinkedBlockingDeque<PageTask>) queue;
            // put waits for room if the deque is bounded and full; any failure is logged and the
            // task dropped.
            safeq.put(task);
        }
        catch (Throwable t)
        {
            Log.e("Worker", "exception in Worker.add: " + t.toString());
        }
    }

    @Override
    public void progress(int progress)
    {
        // Only a progress of 0 while enabled inverts the bitmap's luminance, and that happens
        // before the post.
        if (enabled && progress == 0)
            ((SOBitmap) (ArDkBitmap) bitmap).invertLuminance();
        ClipboardUtil.post(new DelayedRetryRunnable(progress, 2, this));
    }
}
