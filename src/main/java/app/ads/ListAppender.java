/*
 * jt0 builder whose addAll calls b(), may replace the ru0 message's list with growable.a(c * 2)
 * through ru0.H, and then appends every item through ProtoLists.addAll.
 */
package app.ads;

import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;
import ads_mobile_sdk.ru0;
import ads_mobile_sdk.yk1;

import java.util.ArrayList;

public final class ListAppender extends jt0 {
    public final void addAll(ArrayList items) {
      b();
      final ru0 message = (ru0) this.b_3;
      final ProtoList current = ru0.r(message);
      // grow the list first when it is not mutable
      if (!((ads_mobile_sdk.j_2) current).a) {
         final yk1 growable = (yk1) current;
         ru0.H(message, growable.a(growable.c * 2));
      }
      // ru0.r is read again here so that the items go into any replacement list rather than the
      // stale local current.
      ProtoLists.addAll(items, ru0.r(message));
   }

    public ListAppender(lt0 input) {
        super(input);
    }
}
