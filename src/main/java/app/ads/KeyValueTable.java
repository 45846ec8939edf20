/*
 * Builds, once during class initialization, a reverse lookup from negative Long codes to sp3
 * constants. Each sp3 constant is put into a TaggedHolder with one or two codes, and the holder's
 * grouped map is frozen into a FrozenMultimap. Every entry is then checked twice: each code must
 * lie in -82..-1, and no code may appear more than once. keyValues is assigned only after both
 * checks pass.
 */
package app.ads;

import ads_mobile_sdk.pp3;
import ads_mobile_sdk.sp3;

import app.state.MultiKindHolder;
import collect.EmptyMultimap;
import collect.EntriesView;
import collect.EntrySetView;
import collect.FrozenLists;
import collect.FrozenMap;
import collect.FrozenMultimap;
import collect.GroupedMap;
import collect.ValueGroup;
import firebase.ui.TaggedHolder;

import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class KeyValueTable {
    /**
     * Maps each code to the sp3 key it was registered under; for example, -42 and -64 both map to
     * sp3.a. The static block is the only place that assigns it.
     */
    public static final HashMap keyValues;

    static {
        // Length of each two-code array below. Indices 0 and 1 are written, so a result below 2
        // would throw ArrayIndexOutOfBoundsException during class initialization.
        int count = NumberMixer.mix(1443467484, 1773586358, -1100474093, 430778871) ^ 0x1b056974;
        TaggedHolder table = new TaggedHolder(8, false);
        sp3 keyA = sp3.a;
        // The first sixteen keys, sp3.a through sp3.p, each get two codes, in slots 0 and 1.
        Long[] pairA = new Long[count];
        pairA[0] = -42L;
        pairA[1] = -64L;
        table.putAll(keyA, pairA);
        sp3 keyB = sp3.b_3;
        Long[] pairB = new Long[count];
        pairB[0] = -6L;
        pairB[1] = -53L;
        table.putAll(keyB, pairB);
        sp3 keyC = sp3.c;
        Long[] pairC = new Long[count];
        pairC[0] = -41L;
        pairC[1] = -31L;
        table.putAll(keyC, pairC);
        sp3 keyD = sp3.d;
        Long[] pairD = new Long[count];
        pairD[0] = -40L;
        pairD[1] = -28L;
        table.putAll(keyD, pairD);
        sp3 keyE = sp3.e;
        Long[] pairE = new Long[count];
        pairE[0] = -29L;
        pairE[1] = -37L;
        table.putAll(keyE, pairE);
        sp3 keyF = sp3.f;
        Long[] pairF = new Long[count];
        pairF[0] = -80L;
        pairF[1] = -32L;
        table.putAll(keyF, pairF);
        sp3 keyG = sp3.g;
        Long[] pairG = new Long[count];
        pairG[0] = -17L;
        pairG[1] = -36L;
        table.putAll(keyG, pairG);
        sp3 keyH = sp3.h;
        Long[] pairH = new Long[count];
        pairH[0] = -82L;
        pairH[1] = -35L;
        table.putAll(keyH, pairH);
        sp3 keyI = sp3.i;
        Long[] pairI = new Long[count];
        pairI[0] = -63L;
        pairI[1] = -52L;
        table.putAll(keyI, pairI);
        sp3 keyJ = sp3.j;
        Long[] pairJ = new Long[count];
        pairJ[0] = -23L;
        pairJ[1] = -11L;
        table.putAll(keyJ, pairJ);
        sp3 keyK = sp3.k;
        Long[] pairK = new Long[count];
        pairK[0] = -69L;
        pairK[1] = -68L;
        table.putAll(keyK, pairK);
        sp3 keyL = sp3.l;
        Long[] pairL = new Long[count];
        pairL[0] = -62L;
        pairL[1] = -55L;
        table.putAll(keyL, pairL);
        sp3 keyM = sp3.m;
        Long[] pairM = new Long[count];
        pairM[0] = -78L;
        pairM[1] = -25L;
        table.putAll(keyM, pairM);
        sp3 keyN = sp3.n;
        Long[] pairN = new Long[count];
        pairN[0] = -71L;
        pairN[1] = -3L;
        table.putAll(keyN, pairN);
        sp3 keyO = sp3.o;
        Long[] pairO = new Long[count];
        pairO[0] = -18L;
        pairO[1] = -4L;
        table.putAll(keyO, pairO);
        sp3 keyP = sp3.p;
        Long[] pairP = new Long[count];
        pairP[0] = -67L;
        pairP[1] = -19L;
        table.putAll(keyP, pairP);
        // From here on, each key gets a single code in a one-element array literal.
        table.putAll(sp3.q, new Long[]{-58L});
        table.putAll(sp3.r, new Long[]{-2L});
        table.putAll(sp3.s, new Long[]{-34L});
        table.putAll(sp3.t, new Long[]{-30L});
        table.putAll(sp3.u, new Long[]{-56L});
        table.putAll(sp3.w, new Long[]{-57L});
        table.putAll(sp3.x, new Long[]{-66L});
        table.putAll(sp3.y, new Long[]{-60L});
        table.putAll(sp3.z, new Long[]{-27L});
        table.putAll(sp3.A, new Long[]{-26L});
        table.putAll(sp3.B, new Long[]{-74L});
        table.putAll(sp3.C, new Long[]{-77L});
        table.putAll(sp3.E, new Long[]{-38L});
        table.putAll(sp3.G, new Long[]{-79L});
        table.putAll(sp3.H, new Long[]{-7L});
        table.putAll(sp3.I, new Long[]{-51L});
        table.putAll(sp3.J, new Long[]{-9L});
        table.putAll(sp3.K, new Long[]{-47L});
        table.putAll(sp3.L, new Long[]{-70L});
        table.putAll(sp3.M, new Long[]{-14L});
        table.putAll(sp3.N, new Long[]{-5L});
        table.putAll(sp3.O, new Long[]{-39L});
        table.putAll(sp3.P, new Long[]{-8L});
        table.putAll(sp3.Q, new Long[]{-54L});
        table.putAll(sp3.R, new Long[]{-15L});
        table.putAll(sp3.S, new Long[]{-12L});
        table.putAll(sp3.T, new Long[]{-21L});
        table.putAll(sp3.U, new Long[]{-43L});
        table.putAll(sp3.F, new Long[]{-20L});
        table.putAll(sp3.D, new Long[]{-81L});
        table.putAll(sp3.V, new Long[]{-46L});
        table.putAll(sp3.W, new Long[]{-61L});
        table.putAll(sp3.X, new Long[]{-44L});
        table.putAll(sp3.v, new Long[]{-59L});
        table.putAll(sp3.Y, new Long[]{-49L});
        table.putAll(sp3.Z, new Long[]{-75L});
        table.putAll(sp3.a0, new Long[]{-24L});
        table.putAll(sp3.f0, new Long[]{-13L});
        table.putAll(sp3.g0, new Long[]{-1L});
        table.putAll(sp3.b0, new Long[]{-33L});
        table.putAll(sp3.c0, new Long[]{-45L});
        table.putAll(sp3.d0, new Long[]{-50L});
        table.putAll(sp3.e0, new Long[]{-65L});
        table.putAll(sp3.h0, new Long[]{-16L});
        table.putAll(sp3.i0, new Long[]{-73L});
        table.putAll(sp3.j0, new Long[]{-10L});
        table.putAll(sp3.k0, new Long[]{-48L});
        table.putAll(sp3.l0, new Long[]{-22L});
        table.putAll(sp3.m0, new Long[]{-76L});
        table.putAll(sp3.n0, new Long[]{-72L});
        // A null or empty grouped map becomes the shared EmptyMultimap. Both checks below then see
        // no entries, and keyValues ends up an empty map.
        GroupedMap input = (GroupedMap) table.value;
        FrozenMultimap multimap;
        if (input == null) {
            multimap = EmptyMultimap.INSTANCE;
        } else {
            Set entrySet = input.entrySet();
            if (entrySet.isEmpty()) {
                multimap = EmptyMultimap.INSTANCE;
            } else {
                EntrySetView entries = (EntrySetView) entrySet;
                // The builder is sized by the backing map, which holds one entry per key rather
                // than one per code.
                int size = entries.backingMap.size();
                MultiKindHolder builder = new MultiKindHolder(size);
                Iterator it = entries.iterator();
                int count2 = 0;
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    Object key = entry.getKey();
                    // Each key's group is read through snapshot() and passed through
                    // FrozenLists.copyOf before it is stored.
                    AbstractCollection values = FrozenLists.copyOf(((ValueGroup) entry.getValue()).snapshot());
                    // Keys with an empty group are left out. count2 adds up the sizes of the kept
                    // groups to give the multimap's total entry count; for example, one two-code
                    // key plus one one-code key ends at 3.
                    if (!values.isEmpty()) {
                        builder.putPair(key, values);
                        count2 += values.size();
                    }
                }
                FrozenMap frozen = builder.buildMessage();
                multimap = new FrozenMultimap(frozen, count2);
            }
        }
        // The entries view is created on first use and cached on the multimap, so the uniqueness
        // pass below finds it already set and reuses it.
        EntriesView entriesView = multimap.entriesView;
        if (entriesView == null) {
            entriesView = new EntriesView(multimap);
            multimap.entriesView = entriesView;
        }
        // every value must lie between -82 and -1
        Iterator it2 = entriesView.entryIterator();
        while (it2.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it2.next();
            Long value2 = (Long) entry2.getValue();
            // Rejects a code above -1 or below -82. For -42 both tests pass, while 0 or -83
            // throws.
            if ((!(value2.longValue() <= -1)) || (!(value2.longValue() >= -82))) {
                Long value3 = (Long) entry2.getValue();
                String template = "";
                String template2 = pp3.a(template);
                StringBuilder fmt = new StringBuilder(template2);
                StringBuilder value = fmt.append((Object) value3);
                String msg = value.toString();
                // The message is pp3.a's result with the rejected value appended. Because this
                // throws inside a static initializer, first use of the class fails with
                // ExceptionInInitializerError, and later uses fail with NoClassDefFoundError.
                throw new androidx.fragment.app.i0_2(msg, 0);
            }
        }
        // Reverse index from code to key, filled during the scan. It becomes keyValues only if the
        // scan finishes.
        HashMap commonData = new HashMap();
        EntriesView entriesView2 = multimap.entriesView;
        if (entriesView2 == null) {
            entriesView2 = new EntriesView(multimap);
            multimap.entriesView = entriesView2;
        }
        // no value may belong to two keys
        Iterator it3 = entriesView2.entryIterator();
        while (it3.hasNext()) {
            Map.Entry entry3 = (Map.Entry) it3.next();
            sp3 kv = (sp3) entry3.getKey();
            Long lv = (Long) entry3.getValue();
            long unchanged = lv.longValue();
            // containsKey checks only the code. A code repeated under the same key therefore
            // throws just like one shared by two keys; for example, registering -42 under both
            // sp3.a and sp3.b_3 would reach the else branch on the second entry.
            if (!commonData.containsKey(lv)) {
                commonData.put(lv, kv);
            } else {
                String existing = String.valueOf(commonData.get(lv));
                String keyText = String.valueOf(kv);
                // This only sets the initial StringBuilder capacity, from the two key texts, the
                // code's digit count (3 for -42) and fixed constants. The message text does not
                // depend on it.
                int size2 = existing.length() + (String.valueOf(unchanged).length() + 27) + 5 + keyText.length();
                StringBuilder fmt = new StringBuilder(size2);
                // The message interleaves pp3.a results with the code, the key already holding it
                // and the new key, in that order.
                StringBuilder value = fmt.append(pp3.a("")).append(unchanged).append(pp3.a("")).append(existing).append(pp3.a("")).append(keyText);
                String msg = value.toString();
                throw new androidx.fragment.app.i0_2(msg, 0);
            }
        }
        keyValues = commonData;
    }
}
