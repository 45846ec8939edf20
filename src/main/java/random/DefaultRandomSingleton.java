/*
 * Serialization proxy whose readResolve returns the shared RandomCore.Default, so deserializing it
 * yields that instance.
 */
package random;

import java.io.Serializable;

public final class DefaultRandomSingleton implements Serializable {
    public static final DefaultRandomSingleton INSTANCE = new DefaultRandomSingleton();

    private final Object readResolve() {
        return RandomCore.Default;
    }
}
