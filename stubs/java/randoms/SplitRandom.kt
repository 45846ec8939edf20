// Stand-in for Sentry's SplittableRandom
package randoms

class SplitRandom : java.util.Random() {
    fun nextBits(bits: Int): Int = next(bits)
}
