/*
 * Abstract kq subclass whose b() always returns 0 and whose c() always returns true. Iteration
 * goes through a new bq_2 built around this view, so subclasses implement only containsRange.
 */
package app.ads;

import ads_mobile_sdk.bq_2;
import ads_mobile_sdk.kq;

import java.util.Iterator;

public abstract class AbstractSetView extends kq {
    public abstract boolean containsRange(kq view, int start, int count);

    @Override // ads_mobile_sdk.kq
    public final int b() {
        return 0;
    }

    @Override // ads_mobile_sdk.kq
    public final boolean c() {
        return true;
    }

    @Override
    public final Iterator iterator() {
        return new bq_2(this);
    }
}
