/*
 * Adapts a plain Runnable into a Task: run() calls the block directly, the submission time and
 * context flag go to Task's constructor, and toString shows the block's class, hex address,
 * submission time and blocking mode.
 */
package app.concurrent.dispatch;

import coroutines.CoroutineBuilders;

public final class BlockingTask extends Task {
    public final Runnable block;

    public BlockingTask(Runnable block, long submissionTime, boolean taskContext) {
        super(submissionTime, taskContext);
        this.block = block;
    }

    @Override
    public final void run() {
        this.block.run();
    }

    @Override
    public final String toString() {
        return "Task[" + this.block.getClass().getSimpleName() + '@' + CoroutineBuilders.hexAddress(this.block) + ", " + this.submissionTime + ", " + (this.blocking ? "Blocking" : "Non-blocking") + ']';
    }
}
