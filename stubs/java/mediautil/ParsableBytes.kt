// Stand-in for media3 ParsableByteArray and Assertions; media3 is not in the build.
package mediautil

class ParsableBytes(@JvmField val data: ByteArray) {
    private var position = 0
    fun bytesLeft() = data.size - position
    fun readUnsignedByte() = data[position++].toInt() and 0xFF
    fun readInt() = (readUnsignedByte() shl 24) or (readUnsignedByte() shl 16) or (readUnsignedByte() shl 8) or readUnsignedByte()
}

object Checks { @JvmStatic fun checkArgument(message: Any, expression: Boolean) { if (!expression) throw IllegalArgumentException(message.toString()) } }
