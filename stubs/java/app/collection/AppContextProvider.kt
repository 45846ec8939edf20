// Stand-in for Facebook SDK's FacebookSdk (not initialised here)
package app.collection

object AppContextProvider {
    @JvmStatic
    fun isAvailable() = false

    @JvmStatic
    fun getApplicationContext(): android.content.Context = throw IllegalStateException("Facebook SDK is not initialized")

    @JvmStatic
    fun getApplicationId(): String = throw IllegalStateException("Facebook SDK is not initialized")
}
