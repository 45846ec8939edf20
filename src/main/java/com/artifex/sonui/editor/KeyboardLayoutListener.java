/*
 * One-shot global-layout listener that waits for the next layout pass after the keyboard is shown
 * or hidden, then finishes the UI update. It removes itself on its first callback, so later
 * layouts never trigger it again.
 */
package com.artifex.sonui.editor;

import android.view.ViewTreeObserver;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final int mode;
	public final NUIDocView view;
	public final ViewTreeObserver observer;
	public final boolean showKeyboard;

	@Override
	public void onGlobalLayout() {
		switch (mode) {
			case 0: {
				// Mode 0 requires the view to be an NUIDocViewXls, since the cast fails otherwise.
				observer.removeOnGlobalLayoutListener(this);
				NUIDocViewXls nuiView = (NUIDocViewXls)view;
				DocView docView = nuiView.getDocView();
				if (docView != null)
					docView.onShowKeyboard(showKeyboard);
				// The pending show/hide runnable runs at most once: it is cleared right after
				// running so a later layout cannot repeat it.
				if (nuiView.mShowHideKeyboardRunnable != null)
				{
					nuiView.mShowHideKeyboardRunnable.run();
					nuiView.mShowHideKeyboardRunnable = null;
				}
				// Layout is forced last, after the doc view and the pending runnable have seen the
				// new keyboard state.
				nuiView.layoutNow();
				break;
			}
			default: {
				observer.removeOnGlobalLayoutListener(this);
				this.view.afterShowUI(this.showKeyboard);
				break;
			}
		}
	}

	public KeyboardLayoutListener(NUIDocView view, ViewTreeObserver observer, boolean showKeyboard, int mode) {
		super();
		this.mode = mode;
		this.view = view;
		this.observer = observer;
		this.showKeyboard = showKeyboard;
	}
}
