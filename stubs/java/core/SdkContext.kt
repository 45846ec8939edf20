// Stand-in for Facebook SDK core internals (FacebookSdk context/executor, Profile, ProfileManager, UserSettingsManager,
// LoggingBehavior, AccessTokenManager graph names); the SDK is not served.
package core

import android.content.Context
import android.net.Uri
import java.util.concurrent.Executor

object SdkContext {
    @JvmStatic fun getContext(): Context = app.collection.AppContextProvider.getApplicationContext()
    /**
     * Runs each task at once on the calling thread, unlike the SDK's background executor.
     */
    @JvmStatic fun getExecutor(): Executor = Executor { it.run() }
}

enum class LogCategory { APP_EVENTS }

class UserProfile(val id: String, val firstName: String?, val middleName: String?, val lastName: String?, val name: String?, val linkUri: Uri?, val pictureUri: Uri?)

class ProfileStore {
    var currentProfile: UserProfile? = null
    fun setCurrentProfile(profile: UserProfile?, save: Boolean) { currentProfile = profile }
    object registry { private val store = ProfileStore(); fun getInstance() = store }
}

object UserSettings { @JvmStatic fun isAutoLogEnabled() = false }

interface TokenRefreshInfo { fun getIgRefreshTokenName(): String; fun getRefreshAccessTokenName(): String }
