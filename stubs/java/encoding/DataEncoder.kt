// Stand-in for Glide Encoder
package encoding

interface DataEncoder {
    fun encode(data: Any, file: java.io.File, options: EncodeOptions): Boolean
}
