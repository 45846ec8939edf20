/*
 * Combines two tasks into one returned task whose completion source is bound to a fresh
 * cancellation token. Both tasks continue, on a shared TaggedExecutor, into a single ColorItem
 * that holds the completion source, an AtomicBoolean starting false and the token source, so that
 * shared callback decides how the returned task ends.
 */
package app.tasks;

import app.concurrent.TaggedExecutor;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskRace {
  public static final TaggedExecutor executor = new TaggedExecutor(1);

  public static Task race(Task task, Task task2) {
    CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
    TaskCompletionSource taskCompletionSource =
        new TaskCompletionSource(cancellationTokenSource.getToken());
    // Both tasks report into the same completion source through one shared callback.
    ColorItem callback = new ColorItem(taskCompletionSource, new AtomicBoolean(false), cancellationTokenSource, 0);
    TaggedExecutor executor2 = executor;

    task.continueWithTask(executor2, callback);
    task2.continueWithTask(executor2, callback);
    return taskCompletionSource.getTask();
  }
}
