/*
 * Runs one of two deferred actions on a doc view, chosen by the mode given at construction.
 */
package com.artifex.sonui.editor;

import android.os.Handler;

public final class DocViewFlagRunnable implements Runnable {
	public final int mode;
	public final f0_2 owner;

	@Override
	public void run() {
		// Mode 1 reposts work; mode 0 and every other mode clear mBusy on the NUIDocView reached
		// through the owner.
		switch (this.mode) {
			case 0: {
				((NUIDocView)this.owner.b).mBusy = false;
				break;
			}
			case 1: {
				// A Handler built with no Looper argument binds to the calling thread's Looper, so
				// the DispatchRunnable runs later on this same thread.
				new Handler().post(new DispatchRunnable(this, 7));
				break;
			}
			default: {
				((NUIDocView)this.owner.b).mBusy = false;
				break;
			}
		}
	}

    public DocViewFlagRunnable(final f0_2 owner, final int mode) {
		super();
		this.mode = mode;
        this.owner = owner;
    }
}
