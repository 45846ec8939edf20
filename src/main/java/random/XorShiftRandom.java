/*
 * Xorshift-style generator over five int words plus an additive counter, seeded from two ints.
 * Each nextInt moves x, y, z, w down one slot, builds a new v from the old x and v, and returns v
 * plus the advanced counter.
 */
package random;

import java.io.Serializable;

public final class XorShiftRandom extends RandomCore implements Serializable {
    public int x;

    public int y;

    public int z;

    public int w;

    public int v;

    public int addend;

    public XorShiftRandom(int seed1, int seed2) {
        super(0);
        int inverted = ~seed1;
        this.x = seed1;
        this.y = seed2;
        this.z = 0;
        this.w = 0;
        this.v = inverted;
        // The counter starts from a mix of both seeds; e.g. seeds 1 and 16 give (16 >>> 4) ^ (1 <<
        // 10) = 1 ^ 1024 = 1025.
        this.addend = (seed2 >>> 4) ^ (seed1 << 10);
        if ((seed1 | seed2 | inverted) != 0) {
            // Discard the first outputs to mix the seed
            int warmUp = 0;
            while (warmUp < 64) {
                warmUp++;
                nextInt();
            }
            return;
        }
        throw new IllegalArgumentException("Initial state must have at least one non-zero element.");
    }

    @Override
    public final int nextBits(int bitCount) {
        // Returns the top bitCount bits of the next int, or zero when bitCount is 0.
        return (nextInt() >>> (32 - bitCount)) & ((-bitCount) >> 31);
    }

    @Override
    public final int nextInt() {
        int oldX = this.x;
        int t = oldX ^ (oldX >>> 2);
        this.x = this.y;
        this.y = this.z;
        this.z = this.w;
        int oldV = this.v;
        this.w = oldV;
        int next = ((t ^ (t << 1)) ^ oldV) ^ (oldV << 4);
        this.v = next;
        // Weyl sequence counter added to the shifted state
        int counter = this.addend + 362437;
        this.addend = counter;
        return next + counter;
    }
}
