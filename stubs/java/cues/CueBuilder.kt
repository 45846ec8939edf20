// Stand-in for media3 Cue.Builder
package cues

class CueBuilder {
    var text: CharSequence? = null

    fun build() = Cue(text)
}
