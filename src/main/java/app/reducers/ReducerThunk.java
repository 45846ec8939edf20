/*
 * Deferred call that, when invoked, passes its PaywallViewModel receiver to one of four reducer
 * helpers chosen by variant and returns that helper's result.
 */
package app.reducers;

import io.intercom.android.sdk.m5.inbox.reducers.InboxPagingItemsReducerKt;
import io.intercom.android.sdk.tickets.list.reducers.TicketsListReducerKt;

import kotlin.jvm.functions.Function0;

import paywall.PaywallViewModel;

public final class ReducerThunk implements Function0 {
   // Selects which reducer helper is applied to the receiver.
   public final int variant;
   public final PaywallViewModel receiver;

   public ReducerThunk(PaywallViewModel receiver, int variant) {
      this.variant = variant;
      this.receiver = receiver;
   }

   public final Object invoke() {
      switch(this.variant) {
      case 0:
         return InboxPagingItemsReducerKt.b(this.receiver);
      case 1:
         return InboxPagingItemsReducerKt.a(this.receiver);
      case 2:
         return TicketsListReducerKt.c(this.receiver);
      // Any variant other than 0, 1 or 2 lands here, so out-of-range values never throw.
      default:
         return TicketsListReducerKt.b(this.receiver);
      }
   }
}
