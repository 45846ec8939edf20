// Stand-in for the Intercom Android SDK (io.intercom.android:intercom-sdk, not served here): calls do nothing.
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

class UserAttributes private constructor() {
    class Builder {
        fun withCustomAttributes(attributes: Map<String, Any?>) = this
        fun build() = UserAttributes()
    }
}

class Intercom private constructor() {
    enum class Visibility { VISIBLE, GONE }

    fun setLauncherVisibility(visibility: Visibility) {}
    fun loginIdentifiedUser(registration: Registration, callback: IntercomStatusCallback?) {}
    fun updateUser(attributes: UserAttributes, callback: IntercomStatusCallback?) {}
    fun present() {}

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
