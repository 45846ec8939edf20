// Stand-in for a renamed media3 internal (the audio focus manager), reached from the merged DispatchRunnable.
package audio

import android.media.AudioManager

open class AudioFocusHolder(@JvmField val listener: AudioManager.OnAudioFocusChangeListener)
