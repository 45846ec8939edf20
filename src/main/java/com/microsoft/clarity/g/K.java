/*
 * Two-level comparator for payload metadata: the wrapped page comparator decides first, and
 * sequence decides only on a tie. For example, pages 2 and 1 put page 1 first, while pages 2 and 2
 * with sequences 7 and 3 put sequence 3 first.
 */
package com.microsoft.clarity.g;

import com.microsoft.clarity.models.PayloadMetadata;

import comparison.CompareHelper;

import java.util.Comparator;

public final class K implements Comparator<PayloadMetadata> {

    public final J a;

    public K(J pageNumComparator) {
        this.a = pageNumComparator;
    }

    @Override
    public final int compare(PayloadMetadata f, PayloadMetadata s) {
        int pageNumCompare = a.compare(f, s);

        if (pageNumCompare != 0) {
            return pageNumCompare;
        }

        // Same page: order by sequence, ascending order
        return CompareHelper.compareValues(f.getSequence(), s.getSequence());
    }
}
