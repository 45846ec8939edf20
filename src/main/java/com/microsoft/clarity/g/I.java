/*
 * Compares session metadata by timestamp; passing the second argument's timestamp first to
 * CompareHelper reverses the natural order, so 5 sorts before 3.
 */
package com.microsoft.clarity.g;

import com.microsoft.clarity.models.SessionMetadata;

import comparison.CompareHelper;

import java.util.Comparator;

public final class I implements Comparator<SessionMetadata> {
    @Override
    public final int compare(SessionMetadata f, SessionMetadata s) {
        // Order by timestamp, newest first, descending order
        return CompareHelper.compareValues(s.getTimestamp(), f.getTimestamp());
    }
}
