// Stand-in for the Intercom Android SDK (io.intercom.android:intercom-sdk, not served here): it only records the last
// user attributes sent and how often the messenger was asked to open.
package io.intercom.android.sdk

import android.app.Application
import io.intercom.android.sdk.identity.Registration

class IntercomError(val errorCode: Int, private val message: String) {
    fun getErrorMessage() = message
}

interface IntercomStatusCallback {
    fun onSuccess()
    fun onFailure(intercomError: IntercomError)
}

class UserAttributes private constructor(val customAttributes: Map<String, Any?>) {
    class Builder {
        private var attributes: Map<String, Any?> = emptyMap()
        fun withCustomAttributes(attributes: Map<String, Any?>) = apply { this.attributes = attributes }
        fun build() = UserAttributes(attributes)
    }
}

class Intercom private constructor() {
    enum class Visibility { VISIBLE, GONE }

    fun setLauncherVisibility(visibility: Visibility) {}
    /**
     * Neither login nor updateUser ever invokes the callback, unlike Intercom, which reports
     * success or failure through it.
     */
    fun loginIdentifiedUser(registration: Registration, callback: IntercomStatusCallback?) {}
    var userAttributes: UserAttributes? = null
    var presentCount = 0

    fun updateUser(attributes: UserAttributes, callback: IntercomStatusCallback?) { userAttributes = attributes }
    /**
     * Only counts calls; Intercom opens the messenger.
     */
    fun present() { presentCount++ }

    companion object {
        private val client = Intercom()
        @JvmStatic
        fun initialize(application: Application, apiKey: String, appId: String) {}
        @JvmStatic
        fun setLogLevel(level: Int) {}
        @JvmStatic
        fun client(): Intercom = client
    }
}
