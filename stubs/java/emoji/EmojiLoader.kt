// Stand-in for AndroidX emoji2 EmojiCompat
package emoji

class EmojiLoader {
    fun loadState() = 1

    fun registerCallback(callback: emojistate.LoadStateCallback) {}

    companion object {
        @JvmStatic
        fun instance() = EmojiLoader()
    }
}
