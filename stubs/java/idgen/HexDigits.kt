// Stand-in for an SDK's hex formatting helper.
package idgen

object HexDigits {
    @JvmField val digits: CharArray = "0123456789abcdef".toCharArray()
    fun writeHex(chars: CharArray, value: Long) {}
}
