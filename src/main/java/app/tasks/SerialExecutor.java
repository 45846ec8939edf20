/*
 * Runs enqueued runnables one after another on a shared ExecutorService by chaining each onto the
 * previous task, while execute hands work straight to the executor outside that chain.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {

  public final Object lock = new Object();
  public final ExecutorService executor;
  /**
   * Starts as an already completed task, so the first enqueued runnable does not wait.
   */
  public Task tail = Tasks.forResult(null);

  public SerialExecutor(ExecutorService executorService) {
    executor = executorService;
  }
  // Each runnable is chained after the previously enqueued one.
  public final Task enqueue(Runnable runnable) {
    synchronized (lock) {
          this.tail = this.tail.continueWithTask(this.executor, new TaggedCallback(runnable, 1));

      return this.tail;
    }
  }

  @Override
  public final void execute(Runnable runnable) {
    this.executor.execute(runnable);
  }
}
