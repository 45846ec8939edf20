package app.regex

/** String helpers of the app. */
object StringUtils {
    /** [text] without any occurrence of [marker]: ("50%", "%") gives "50". */
    @JvmStatic
    fun removeMarker(text: String, marker: String) = text.replace(marker, "")
}
