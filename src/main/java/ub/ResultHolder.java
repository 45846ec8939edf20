/*
 * Holds one selection result in an AtomicReference, which starts out null.
 */
package ub;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultHolder implements tb.SelectionState
{
    public final AtomicReference result = new AtomicReference();
}
