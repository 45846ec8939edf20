// Stand-in for SpongyCastle's org.spongycastle.crypto.params.KDFParameters
package org.spongycastle.crypto.params

class KDFParameters(private val shared: ByteArray, private val iv: ByteArray?) : org.spongycastle.crypto.DerivationParameters {
    fun getSharedSecret() = shared
    fun getIV() = iv
}
