// Stand-in for media3 Format, Format.Builder and MimeTypes.normalizeMimeType; media3 is not in the build.
package mediaformat

class MediaFormat(@JvmField val sampleMimeType: String?) {
    @JvmField var selectionFlags = 0
    @JvmField var language: String? = null
    @JvmField var accessibilityChannel = -1
    @JvmField var initializationData: List<ByteArray>? = null
}

class MediaFormatBuilder {
    @JvmField var id: String? = null
    @JvmField var containerMimeType: String? = null
    @JvmField var sampleMimeType: String? = null
    @JvmField var selectionFlags = 0
    @JvmField var language: String? = null
    @JvmField var accessibilityChannel = -1
    @JvmField var initializationData: List<ByteArray>? = null
}

/**
 * Returns its input unchanged; media3 maps known aliases to standard MIME types.
 */
object DocViewOwner { @JvmStatic fun normalizeMimeType(mimeType: String?): String? = mimeType }
