// Stand-in for a kotlinx.coroutines combine internal: the transform applied to the latest values.
package app.flow2;

import kotlin.jvm.functions.Function3;

public final class CombineTransform {
    public final Function3 transform;

    public CombineTransform(Object continuation, Function3 transform, int kind) {
        this.transform = transform;
    }
}
