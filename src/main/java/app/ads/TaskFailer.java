/*
 * Returns a Task built from an int code, a long backoff and an Exception.
 */
package app.ads;

import com.google.android.gms.tasks.Task;

public abstract class TaskFailer {
    public abstract Task failTask(int code, long backoff, Exception error);
}
