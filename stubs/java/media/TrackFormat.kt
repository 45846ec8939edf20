// Stand-in for media3 Format, Util, MimeTypes, C and DRM session types (media3 is not in the build).
package media

import android.os.Build
import java.util.UUID

class TrackFormat {
    @JvmField var language: String? = null
    @JvmField var label: String = ""
    @JvmField var roleFlags = 0
    @JvmField var sampleMimeType: String? = null
    @JvmField var codecs: String? = null
    @JvmField var channelCount = -1
    @JvmField var sampleRate = -1
    @JvmField var width = -1
    @JvmField var height = -1
    @JvmField var bitrate = -1
}

object MediaUtil {
    @JvmField val SDK_INT = Build.VERSION.SDK_INT
    @JvmStatic fun splitCodecs(codecs: String?): Array<String> = if (codecs.isNullOrBlank()) emptyArray() else codecs.trim().split(Regex("(\\s*,\\s*)")).toTypedArray()
}

object MimeTypeUtil {
    @JvmStatic fun isAudio(mimeType: String?) = mimeType?.startsWith("audio/") == true
    @JvmStatic fun isVideo(mimeType: String?) = mimeType?.startsWith("video/") == true
    /**
     * Always null; media3 maps codec strings to MIME types.
     */
    @JvmStatic fun getMediaMimeType(codec: String?): String? = null
    /**
     * Ignores text and image types, which media3 also classifies.
     */
    @JvmStatic fun getTrackType(mimeType: String?): Int = if (isAudio(mimeType)) 1 else if (isVideo(mimeType)) 2 else -1
}

object MediaConstants { @JvmField val DEFAULT_UUID = UUID(0L, 0L) }
class DecoderCryptoConfig
class SessionError
class SessionEventDispatcher
