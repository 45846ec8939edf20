/*
 * Serializable RandomCore that forwards its generators to the shared RandomCore.Implementation,
 * which is chosen once by SDK version. writeReplace writes a DefaultRandomSingleton in its place
 * when serializing. That object's readResolve returns RandomCore.Default, so a serialization
 * round-trip gives back the shared instance, not a new one.
 */
package random;

import java.io.Serializable;

public final class DefaultRandom extends RandomCore implements Serializable {
    private final Object writeReplace() {
        return DefaultRandomSingleton.INSTANCE;
    }

    @Override
    public final int nextBits(int bitCount) {
        return Implementation.nextBits(bitCount);
    }

    @Override
    public final double nextDouble() {
        return Implementation.nextDouble();
    }

    @Override
    public final double nextDoubleAlt() {
        throw null;
    }

    @Override
    public final double nextDoubleUnit() {
        return Implementation.nextDoubleUnit();
    }

    @Override
    public final int nextInt() {
        return Implementation.nextInt();
    }

    @Override
    public final int nextIntBetween(int from, int until) {
        return Implementation.nextIntBetween(from, until);
    }

    @Override
    public final long nextLong() {
        return Implementation.nextLong();
    }

    @Override
    public final long nextLongBounded(long bound) {
        throw null;
    }

    @Override
    public final long nextLongUntil(long until) {
        return Implementation.nextLongUntil(until);
    }

    /**
     * Uses RandomCore's int constructor, which ignores its argument.
     */
    public DefaultRandom() {
        super(0);
    }
}
