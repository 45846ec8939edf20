/*
 * Relays adapter change events. In mode 0 the owner is a ListRefresher that reloads on any change.
 * Otherwise the owner is a RecyclerView whose update queue in field e gets one operation per range
 * event. Each operation carries a type flag (4 change, 1 insert, 2 remove, 8 move), which is also
 * ORed into updateTypes. Only the operation that makes the queue's size one calls scheduleLayout;
 * events that follow just join the queue.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

import app.cache.ListRefresher;
import app.list.AdapterObserver;
import app.list.RecyclerAdapter;
import app.updates.UpdateQueue;
import app.view.ViewSupport;

// Mode 0 refreshes a ListRefresher on every change; any other mode queues the change on a RecyclerView.
public final class RecyclerViewObserver extends AdapterObserver {
  public final int mode;
  public final Object owner;

  public RecyclerViewObserver(Object owner, int mode) {
    this.mode = mode;
    this.owner = owner;
    super();
  }

  @Override
  public final void onChanged() {
    switch (mode) {
      case 0:
        ((ListRefresher) owner).refresh(true);
        return;
      default:
        {
          RecyclerView recyclerView = (RecyclerView) owner;
          recyclerView.k(null);
          recyclerView.h0.f = true;
          recyclerView.Z(true);
          // After a full change, layout is requested here only while nothing is queued. Any queued
          // operation already triggered scheduleLayout.
          if (!recyclerView.e.hasPendingUpdates()) recyclerView.requestLayout();
          return;
        }
    }
  }

  @Override
  public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
    switch (mode) {
      case 0: onChanged(); return;
      default:
        {
          RecyclerView recyclerView = (RecyclerView) owner;
          recyclerView.k(null);
          UpdateQueue adapterHelper = recyclerView.e;
          // Empty or negative ranges are dropped without queuing anything.
          if (itemCount < 1) {
            adapterHelper.getClass();
            return;
          }
          ArrayList dispatched = (ArrayList) adapterHelper.pending;
          dispatched.add(adapterHelper.obtain(payload, 4, positionStart, itemCount));
          adapterHelper.updateTypes |= 4;
          if (dispatched.size() == 1) scheduleLayout();
          return;
        }
    }
  }

  @Override
  public final void onItemRangeInserted(int positionStart, int itemCount) {
    switch (mode) {
      case 0: onChanged(); return;
      default:
        {
          RecyclerView recyclerView = (RecyclerView) owner;
          recyclerView.k(null);
          UpdateQueue adapterHelper = recyclerView.e;
          if (itemCount < 1) {
            adapterHelper.getClass();
            return;
          }
          ArrayList dispatched = (ArrayList) adapterHelper.pending;
          dispatched.add(adapterHelper.obtain(null, 1, positionStart, itemCount));
          adapterHelper.updateTypes |= 1;
          if (dispatched.size() == 1) scheduleLayout();
          return;
        }
    }
  }

  @Override
  public final void onItemRangeMoved(int from, int to) {
    switch (mode) {
      case 0: onChanged(); return;
      default:
        {
          RecyclerView recyclerView = (RecyclerView) owner;
          recyclerView.k(null);
          UpdateQueue adapterHelper = recyclerView.e;
          adapterHelper.getClass();
          // A move to the same position does nothing. Here the two obtain position arguments are
          // the from and to positions, not a start and a count.
          if (from == to) return;
          ArrayList dispatched = (ArrayList) adapterHelper.pending;
          dispatched.add(adapterHelper.obtain(null, 8, from, to));
          adapterHelper.updateTypes |= 8;
          if (dispatched.size() == 1) scheduleLayout();
          return;
        }
    }
  }

  @Override
  public final void onItemRangeRemoved(int positionStart, int itemCount) {
    switch (mode) {
      case 0: onChanged(); return;
      default:
        {
          RecyclerView recyclerView = (RecyclerView) owner;
          recyclerView.k(null);
          UpdateQueue adapterHelper = recyclerView.e;
          if (itemCount < 1) {
            adapterHelper.getClass();
            return;
          }
          ArrayList dispatched = (ArrayList) adapterHelper.pending;
          dispatched.add(adapterHelper.obtain(null, 2, positionStart, itemCount));
          adapterHelper.updateTypes |= 2;
          if (dispatched.size() == 1) scheduleLayout();
          return;
        }
    }
  }

  @Override
  public void onRestorePolicyChanged() {
    switch (mode) {
      case 1:
        {
          RecyclerView recyclerView = (RecyclerView) owner;
          if (recyclerView.d == null) return;
          RecyclerAdapter adapter = recyclerView.m;
          if (adapter == null) return;
          int ordinal = adapter.restorePolicy.ordinal();
          // Policy 1 needs at least one item, policy 2 never relayouts, others always do.
          if (ordinal != 1 ? ordinal != 2 : adapter.getItemCount() > 0) {
            recyclerView.requestLayout();
          }
          return;
        }
      default: return;
    }
  }

  /**
   * Only the default-mode branches call this, since it casts the owner to RecyclerView. When flags
   * t and s are both set, it posts runnable i to the next animation frame. Otherwise it sets A and
   * requests layout directly.
   */
  public void scheduleLayout() {
    RecyclerView recyclerView = (RecyclerView) owner;
    if (recyclerView.t && recyclerView.s) {
      // Touches ViewSupport so its static state is initialised before posting.
      WeakHashMap cache = ViewSupport.viewMap;
      recyclerView.postOnAnimation(recyclerView.i);
    } else {
      recyclerView.A = true;
      recyclerView.requestLayout();
    }
  }
}
