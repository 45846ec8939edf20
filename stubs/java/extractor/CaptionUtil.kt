// Stand-in for media3 extractor internals (CeaUtil, TrackOutput, ExtractorOutput); media3 is not in the build.
package extractor

interface TrackOutput
interface ExtractorOutput { fun track(id: Int, type: Int): TrackOutput }
object CaptionUtil { @JvmStatic fun consume(timeUs: Long, data: mediautil.ParsableBytes, outputs: Array<TrackOutput?>) {} }
