// Stand-in for a Firebase Remote Config component asset provided through Dagger (not served here).
package config

class RemoteConfigAsset { companion object { private val instance = RemoteConfigAsset(); @JvmStatic fun getInstance() = instance } }
