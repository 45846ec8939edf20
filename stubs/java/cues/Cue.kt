// Stand-in for media3 Cue
package cues

class Cue(val text: CharSequence?)
