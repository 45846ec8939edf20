// Stand-in for a kotlinx.coroutines combine internal: supplies the array of latest values.
package app.flow2;

import kotlin.jvm.functions.Function0;

public final class ArraySupplier implements Function0<Object[]> {
    public static final ArraySupplier INSTANCE = new ArraySupplier();

    @Override
    public Object[] invoke() {
        return null;
    }
}
