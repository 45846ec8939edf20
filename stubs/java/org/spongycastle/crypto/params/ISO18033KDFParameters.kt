// Stand-in for SpongyCastle's org.spongycastle.crypto.params.ISO18033KDFParameters
package org.spongycastle.crypto.params

class ISO18033KDFParameters(private val seed: ByteArray) : org.spongycastle.crypto.DerivationParameters {
    fun getSeed() = seed
}
