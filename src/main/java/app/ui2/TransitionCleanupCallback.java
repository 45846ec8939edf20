/*
 * Lifecycle callback bound to one target fragment and one FrameLayout. Calls for any other
 * fragment pass through untouched.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.g1_2;
import androidx.fragment.app.l0_2;
import androidx.fragment.app.m1_2;

import app.ui.EventWriter;

// Once the target fragment's view exists, unregisters itself and puts that view into the container.
public final class TransitionCleanupCallback extends g1_2 {
  public final EventWriter helper;
  public final l0_2 targetFragment;
  public final FrameLayout container;

  public TransitionCleanupCallback(EventWriter helper, l0_2 targetFragment, FrameLayout container) {
    this.helper = helper;
    this.targetFragment = targetFragment;
    this.container = container;
  }

  @Override
  public final void c(m1_2 fragmentManager, l0_2 fragment, View container) {
    if (fragment == targetFragment) {
      fragmentManager.k0(this);
      helper.getClass();
      EventWriter.attachView(container, this.container);
    }
  }
}
