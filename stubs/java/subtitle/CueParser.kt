// Stand-in for media3 SubtitleParser
package subtitle

interface CueParser {
    fun parse(data: ByteArray, offset: Int, length: Int, options: ParseOptions, output: media.ResultConsumer)
}
