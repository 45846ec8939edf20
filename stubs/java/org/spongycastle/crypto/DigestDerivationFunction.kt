// Stand-in for SpongyCastle's org.spongycastle.crypto.DigestDerivationFunction
package org.spongycastle.crypto

interface DigestDerivationFunction {
    fun init(param: DerivationParameters?)
    fun generateBytes(out: ByteArray, off: Int, len: Int): Int
    fun getDigest(): Digest
}
