// Stand-in for media3 WebvttCueParser
package webvtt

object CueTextParser {
    @JvmStatic
    fun parseSettings(settings: String, builder: CueInfoBuilder) {}

    /**
     * The text comes back exactly as given, with its tags left in and the styles ignored, unlike
     * media3, which turns cue tags into styled spans.
     */
    @JvmStatic
    fun parseText(id: String?, text: String, styles: List<*>): CharSequence = text
}
