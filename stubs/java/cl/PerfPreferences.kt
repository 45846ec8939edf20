// Stand-in for Firebase Performance DeviceCacheManager (shared preferences holder); not served here.
package cl

class PerfPreferences { @JvmField var sharedPreferences: android.content.SharedPreferences? = null }
