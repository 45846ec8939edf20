// Stand-in for R8-outlined string helpers
package strings

object StringHelpers {
    @JvmStatic
    fun builderOf(a: String?, b: String): StringBuilder = StringBuilder().append(a).append(b)

    @JvmStatic
    fun logError(message: String, detail: String?, tag: String) {
        android.util.Log.e(tag, message + detail)
    }
}
