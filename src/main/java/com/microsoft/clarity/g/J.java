/*
 * Ranks payload metadata by page number alone; payloads on the same page compare equal, and K
 * breaks that tie by sequence.
 */
package com.microsoft.clarity.g;

import com.microsoft.clarity.models.PayloadMetadata;

import comparison.CompareHelper;

import java.util.Comparator;

public final class J implements Comparator<PayloadMetadata> {
    @Override
    public final int compare(PayloadMetadata f, PayloadMetadata s) {
        // Order by pageNum, ascending order
        return CompareHelper.compareValues(f.getPageNum(), s.getPageNum());
    }
}
