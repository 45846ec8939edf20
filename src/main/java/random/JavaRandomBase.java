/*
 * Adapter that routes the int, long, double and bit generators to the java.util.Random returned by
 * getRandom.
 */
package random;

import java.util.Random;

public abstract class JavaRandomBase extends RandomCore {
    @Override
    public final double nextDouble() {
        return getRandom().nextDouble();
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public final long nextLong() {
        return getRandom().nextLong();
    }

    public abstract Random getRandom();

    @Override
    public final int nextBits(int bitCount) {
        // Keeps the top bitCount bits. The mask is all ones for 1..32 and zero for 0, e.g.
        // bitCount 3 yields 0 to 7.
        return (getRandom().nextInt() >>> (32 - bitCount)) & ((-bitCount) >> 31);
    }

    public JavaRandomBase() {
        super(0);
    }
}
