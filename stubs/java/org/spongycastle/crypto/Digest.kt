// Stand-in for SpongyCastle's org.spongycastle.crypto.Digest
package org.spongycastle.crypto

/**
 * Lacks getAlgorithmName and the single-byte update, which SpongyCastle's Digest declares.
 */
interface Digest {
    fun getDigestSize(): Int
    fun update(input: ByteArray, offset: Int, length: Int)
    fun doFinal(out: ByteArray, offset: Int): Int
    fun reset()
}
