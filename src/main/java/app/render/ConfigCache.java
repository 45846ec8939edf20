/*
 * Cache subclass serving two uses, picked by the constructor. In mode 0 entries are sized by
 * CacheEntry.size, and every removed entry's bitmap, extras and size go to the RecentSignBinding's
 * LruMap. In mode 1, create builds a value for a String key from a stored record reached through
 * the f1_2 source. Each override switches on mode, and mode 1 leaves removal and sizing to the
 * superclass.
 */
package app.render;

import app.binding.RecentSignBinding;
import app.state.LruMap;

import com.google.android.gms.common.internal.l0_2;
import com.google.android.gms.internal.measurement.zzc;

import java.util.Objects;

import measurement.c4_2;
import measurement.f1_2;
import measurement.l1_2;
import measurement.m_2;
import measurement.w0_2;

import z.t;

public final class ConfigCache extends t {

    // 0: memory cache of entries, 1: config lookup by app id.
    public final int mode;

    public final Object source;

    /**
     * Passes a fixed 20 to the superclass where the other constructor passes maxSize. A null
     * source throws here.
     */
    public ConfigCache(f1_2 obj) {
        super(20);
        mode = 1;
        source = Objects.requireNonNull(obj);
    }

    public ConfigCache(int maxSize, RecentSignBinding binding) {
        super(maxSize);
        mode = 0;
        source = binding;
    }

    /**
     * Mode 1 returns null when the key has no stored record. With a record, it passes db.x0's
     * result for the record bytes to db.w0, then returns the zzc found under the key in db.k's
     * snapshot.
     */
    public final Object create(Object key) {
        switch (mode) {
            case 0: {
                    return super.create(key);
                }
            default: {
                    String string = (String) key;
                    l0_2.d(string);
                    f1_2 db = (f1_2) source;
                    db.p0();
                    l0_2.d(string);
                    m_2 table = db.c.c;
                    c4_2.T(table);
                    qn.b_2 holder = table.u1(string);

                    Object obj = null;
                    if (holder != null) {
                        w0_2 svc = ((l1_2) db.b_3).f;
                        l1_2.j(svc);
                        svc.o.b(string, "Populate EES config from database on cache miss. appId");
                        db.w0(string, db.x0(string, (byte[]) holder.b));
                        obj = (zzc) db.k.snapshot().get(string);
                    }
                    return obj;
                }
        }
    }

    /**
     * Mode 0 does not call the superclass: on every removal, whether or not evicted is true, the
     * old value's fields go into the LruMap under the same key.
     */
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        switch (mode) {
            case 0: {
                    ((LruMap) ((RecentSignBinding) source).handler).put(
                            ((MemoryCacheKey) key),
                            ((CacheEntry) oldValue).bitmap,
                            ((CacheEntry) oldValue).extras,
                            ((CacheEntry) oldValue).size
                    );
                    break;
                }
            default: {
                    super.entryRemoved(evicted, key, oldValue, newValue);
                }
        }
    }

    public final int sizeOf(Object key, Object value) {
        switch (mode) {
            case 0: {
                    return ((CacheEntry) value).size;
                }
            default: {
                    return super.sizeOf(key, value);
                }
        }
    }
}
