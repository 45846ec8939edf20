// Stand-in for media3 ParsableByteArray
package media

class ByteReader {
    var data = ByteArray(0)
    var position = 0
        private set
    private var limit = 0

    fun reset(limit: Int, data: ByteArray) {
        this.data = data
        this.limit = limit
        position = 0
    }

    fun setPosition(position: Int) {
        // No range check; media3 rejects positions outside 0..limit.
        this.position = position
    }

    fun bytesLeft() = limit - position

    fun readInt(): Int {
        var value = 0
        repeat(4) { value = (value shl 8) or (data[position++].toInt() and 255) }
        return value
    }

    fun skipBytes(count: Int) {
        position += count
    }
}
