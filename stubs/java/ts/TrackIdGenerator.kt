// Stand-in for media3 TsPayloadReader.TrackIdGenerator; media3 is not in the build.
package ts

class TrackIdGenerator(private val firstTrackId: Int, private val increment: Int) {
    var trackId = Int.MIN_VALUE; private set
    var formatId: String? = null; private set
    fun generateNewId() { trackId = if (trackId == Int.MIN_VALUE) firstTrackId else trackId + increment; formatId = trackId.toString() }
    fun checkInitialized() { check(trackId != Int.MIN_VALUE) { "generateNewId() must be called before retrieving ids." } }
}
