// Stand-in for Facebook SDK access-token internals (AccessToken, AccessTokenManager, GraphRequest/GraphResponse, token refresh state); the SDK is not served here.
package app.collection

import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class AudioDescriptor(
    @JvmField val token: String, @JvmField val applicationId: String, @JvmField val userId: String,
    @JvmField val permissions: Collection<String>?, @JvmField val declinedPermissions: Collection<String>?,
    @JvmField val expiredPermissions: Collection<String>?, @JvmField val source: Any?, @JvmField val expires: Date,
    @JvmField val lastRefresh: Date, @JvmField val dataAccessExpirationTime: Date?, @JvmField val graphDomain: String?
) {
    companion object { @JvmField val defaultDate = Date(Long.MAX_VALUE) }
}

class TokenManager {
    @JvmField val tokenRefreshInProgress = AtomicBoolean(false)
    var currentAccessToken: AudioDescriptor? = null
    /**
     * Only stores the token here: save is ignored, and nothing is cached or broadcast, unlike the
     * Facebook SDK's AccessTokenManager, which persists the token when asked and announces
     * changes.
     */
    fun setCurrentAccessToken(token: AudioDescriptor?, save: Boolean) { currentAccessToken = token }
}

object ShareCallback {
    object instanceHolder { private val manager = TokenManager(); fun getInstance() = manager }
}

class RefreshResult {
    @JvmField var accessToken: Any? = null
    @JvmField var expiresAt = 0
    @JvmField var expiresIn = 0
    @JvmField var dataAccessExpirationTime: Any? = null
    @JvmField var graphDomain: Any? = null
}

class TokenRefreshState(@JvmField val accessToken: AudioDescriptor, @JvmField val manager: TokenManager) {
    @JvmField val refreshResult = RefreshResult()
    @JvmField val permissionsCallSucceeded = AtomicBoolean(false)
    @JvmField var permissions: Collection<String>? = null
    @JvmField var declinedPermissions: Collection<String>? = null
    @JvmField var expiredPermissions: Collection<String>? = null
}

class Response
interface RequestCallback { fun onResponse(response: Response) }
class ListElement
