// Stand-in for the preference reader the splash touches before routing (its result is unused).
package app.init

object AppPreferences {
    @JvmStatic fun read(key: String): Any? = null
}
