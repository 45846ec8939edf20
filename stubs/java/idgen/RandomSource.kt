// Stand-in for an SDK's random-bytes source.
package idgen

open class RandomSource {
    open fun nextBytes(bytes: ByteArray) {}
}
