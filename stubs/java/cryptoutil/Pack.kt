// Stand-in for SpongyCastle's org.spongycastle.util.Pack
package cryptoutil

object Pack {
    @JvmStatic
    fun intToBigEndian(n: Int, bs: ByteArray, off: Int) {
        for (i in 0..3) bs[off + i] = (n ushr (24 - 8 * i)).toByte()
    }
}
