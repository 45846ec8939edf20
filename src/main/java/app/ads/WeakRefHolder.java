/*
 * WeakReference subclass that adds nothing beyond holding its referent weakly.
 */
package app.ads;

import java.lang.ref.WeakReference;

public final class WeakRefHolder extends WeakReference {
    public WeakRefHolder(Object obj) {
        super(obj);
    }
}
