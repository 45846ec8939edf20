// Stand-in for media3 WebvttCueParser.WebvttCueInfoBuilder
package webvtt

class CueInfoBuilder {
    var text: CharSequence? = null

    fun toCueBuilder() = cues.CueBuilder().also { it.text = text }
}
