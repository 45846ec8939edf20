/*
 * Wraps a runnable and runs it, with actionType deciding any extra step. Type 3 first clears
 * PrintHelperPdf.printInProgress, while types 0, 1, 2 and all other values just run the wrapped
 * action. A null action is skipped in every case, so a type 3 wrapper with no action still resets
 * the flag.
 */
package com.artifex.sonui.editor;

public final class RunnableDispatcher implements Runnable {
    public final Runnable action;
    public final int actionType;

    public RunnableDispatcher(Runnable runnable, int actionType) {
        this.actionType = actionType;
        this.action = runnable;
    }

    @Override //  Runnable
    public final void run() {
        switch (actionType) {
            case 0:
                Runnable dispatcherRunnable = this.action;
                if (dispatcherRunnable != null) {
                    dispatcherRunnable.run();
                    break;
                }
                break;
            case 1:
                Runnable dispatcherRunnable2 = this.action;
                if (dispatcherRunnable2 != null) {
                    dispatcherRunnable2.run();
                    break;
                }
                break;
            case 2:
                Runnable actionRunnable = this.action;
                if (actionRunnable != null) {
                    actionRunnable.run();
                }
                break;
            case 3:
                // The flag is cleared before the action runs, so the action already sees it as
                // false.
                PrintHelperPdf.printInProgress = false;
                Runnable runnable = this.action;
                if (runnable != null) {
                    runnable.run();
                    break;
                }
                break;
            default:
                Runnable callerRunnable = this.action;
                if (callerRunnable != null) {
                    callerRunnable.run();
                    break;
                }
                break;
        }
    }
}
