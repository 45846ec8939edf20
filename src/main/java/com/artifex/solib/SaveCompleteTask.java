/*
 * Reports a finished save to its listener with two zero arguments and stamps the document's last
 * save time; both branches do the same, so opCode has no effect.
 */
package com.artifex.solib;

public final class SaveCompleteTask implements Runnable {
    public final MuPDFDoc doc;
    public final SODocSaveListener listener;
    public final int opCode;

    public SaveCompleteTask(MuPDFDoc d, SODocSaveListener l, int opCode) {
        this.opCode = opCode;
        doc = d;
        listener = l;
    }

    @Override
    public final void run() {
        switch (opCode) {
            case 0: {
                listener.onComplete(0, 0);
                // Set after the listener returns, so the listener still sees the earlier time.
                doc.lastSaveTime = System.currentTimeMillis();
                break;
            }
            default: {
                listener.onComplete(0, 0);
                doc.lastSaveTime = System.currentTimeMillis();
                break;
            }
        }
    }
}
