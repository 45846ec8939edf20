// Stand-in for media3 DefaultExtractorInput
package extractor

class ExtractorInput(val reader: datasource.DataReader, val position: Long, val length: Long) {
    var peekPosition = 0L
}
