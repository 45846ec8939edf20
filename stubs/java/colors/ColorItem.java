// Stand-in for a Compose colour-scheme holder whose CompositionLocal app.share.LazyProvider reads.
package colors;

import state.StateKey;

public final class ColorItem {
    public static final StateKey localKey = new StateKey();
}
