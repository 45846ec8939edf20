/*
 * Base random generator: subclasses supply nextInt and nextBits, and this class derives bounded
 * ints and longs and doubles in [0, 1) from them. The static initializer picks Implementation
 * once, while Default is the serializable front that forwards to it. Default is built first, but
 * it reads Implementation only when its methods are called.
 */
package random;

import checks.MathUtils;

import jdkrandom.PlatformRandom;

import app.util.sdk.SdkVersion;

public abstract class RandomCore {

    public static final DefaultRandom Default = new DefaultRandom();

    public static final JavaRandomBase Implementation;

    static {
        Integer version = SdkVersion.sdkInt;
        // A PlatformRandom is chosen when SdkVersion.sdkInt is null or at least 34, and a
        // RandomHolder otherwise.
        Implementation = (version == null || version.intValue() >= 34) ? new PlatformRandom() : new RandomHolder();
    }

    public RandomCore() {
    }

    public RandomCore(int i) {
    }

    public abstract int nextBits(int bitCount);

    public abstract int nextInt();

    public int nextIntBetween(int from, int until) {
        if (until <= from) {
            String message = MathUtils.intRangeMessage(from, until);
            throw new IllegalArgumentException(message.toString());
        }
        int range = until - from;
        // range > 0 means until - from did not overflow. A span of exactly 2^31, e.g. from -1 and
        // until Integer.MAX_VALUE, wraps to MIN_VALUE, still counts as a power of two, and draws
        // 31 bits.
        if (range > 0 || range == Integer.MIN_VALUE) {
            int bits;
            if (((-range) & range) == range) {
                // For a power of two, log2(range) bits are taken directly; e.g. range 8 has 28
                // leading zeros, so nextBits(3) gives 0 to 7.
                bits = nextBits(31 - Integer.numberOfLeadingZeros(range));
            } else {
                int value;
                // Reject values from the incomplete last block to avoid modulo bias
                do {
                    // value is a non-negative 31-bit int. The loop test overflows to negative only
                    // when value lies in the last partial block; e.g. for range 3, only 2^31-2 and
                    // 2^31-1 are rejected.
                    value = nextInt() >>> 1;
                    bits = value % range;
                } while ((range - 1) + (value - bits) < 0);
            }
            return from + bits;
        }
        // This is reached only when until - from overflowed to a negative span other than 2^31.
        // Raw ints are drawn until one falls in [from, until).
        int value = nextInt();
        while (from > value || value >= until) {
            value = nextInt();
        }
        return value;
    }

    public long nextLong() {
        // The second int is sign-extended, so a negative second draw lowers the high word by one.
        return ((long) nextInt() << 32) + nextInt();
    }

    public long nextLongUntil(long until) {
        if (until <= 0L) {
            String message = MathUtils.longRangeMessage(0L, until);
            throw new IllegalArgumentException(message.toString());
        }
        if (until > 0L) {
            // For a power-of-two bound below 2^32 only the low word is set, so one nextBits call
            // covers it; e.g. until 16 gives nextBits(4).
            if (((-until) & until) == until) {
                int low = (int) until;
                int high = (int) (until >>> 32);
                if (low != 0) {
                    return nextBits(31 - Integer.numberOfLeadingZeros(low)) & 0xffffffffL;
                }
                if (high == 1) {
                    return nextInt() & 0xffffffffL;
                }
                // For powers of two above 2^32, log2 of the high word gives the top bits, plus 32
                // unsigned low bits; e.g. 2^40 takes nextBits(8) for the top.
                return ((long) nextBits(31 - Integer.numberOfLeadingZeros(high)) << 32) + (nextInt() & 0xffffffffL);
            }
            long value;
            long remainder;
            // Reject values from the incomplete last block to avoid modulo bias
            do {
                value = nextLong() >>> 1;
                remainder = value % until;
            } while ((until - 1L) + (value - remainder) < 0L);
            return remainder;
        }
        long value;
        do {
            value = nextLong();
        } while (0L > value || value >= until);
        return value;
    }

    public double nextDouble() {
        // 53 random bits scaled into [0, 1)
        return (((long) nextBits(26) << 27) + nextBits(27)) / 9.007199254740992E15d;
    }

    public double nextDoubleAlt() {
        return nextDoubleUnit();
    }

    public double nextDoubleUnit() {
        double d;
        if (Double.isInfinite(1.0d) && !Double.isInfinite(0.0d) && !Double.isNaN(0.0d) && !Double.isInfinite(1.0d) && !Double.isNaN(1.0d)) {
            double next = nextDouble();
            double divisor = 2;
            double scaled = ((1.0d / divisor) - (0.0d / divisor)) * next;
            d = (scaled + scaled) + 0.0d;
        } else {
            d = (nextDouble() * (1.0d - 0.0d)) + 0.0d;
        }
        // Clamps the result so it stays below 1, using the largest double below 1.0.
        return d >= 1.0d ? Math.nextAfter(1.0d, 0.0d) : d;
    }

    public long nextLongBounded(long bound) {
        return nextLongUntil(bound);
    }
}
