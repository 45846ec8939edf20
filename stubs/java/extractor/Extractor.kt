// Stand-in for media3 Extractor
package extractor

interface Extractor {
    fun sniff(input: ExtractorInput): Boolean
    fun lastSniffFailures(): Any?
    fun init(output: extractoroutput.ExtractorOutput)
}
