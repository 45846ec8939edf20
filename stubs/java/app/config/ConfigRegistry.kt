// Stand-in for Firebase's component registry.
package app.config

open class ConfigRegistry {
    fun get(name: String): Any? = null
}
