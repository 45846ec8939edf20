// Stand-in for Glide's private DefaultImageHeaderParser.Reader and its EndOfFileException.
package header

interface ByteReader {
    fun readUnsignedShort(): Int
    fun readUnsignedByte(): Short
    fun readBytes(length: Int, bytes: ByteArray): Int
    fun skip(n: Long): Long
}
class EndOfDataException : java.io.IOException("Unexpectedly reached end of a file")
