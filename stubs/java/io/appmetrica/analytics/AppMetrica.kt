// Stand-in for Yandex AppMetrica analytics (io.appmetrica.analytics, not served here): events go nowhere.
package io.appmetrica.analytics

import android.app.Application
import android.content.Context

class AppMetricaConfig private constructor() {
    /**
     * Each setter discards its argument, unlike AppMetrica's builder, which stores it in the
     * config.
     */
    class Builder {
        fun withLogs() = this
        fun withCrashReporting(enabled: Boolean) = this
        fun withNativeCrashReporting(enabled: Boolean) = this
        fun withAppOpenTrackingEnabled(enabled: Boolean) = this
        fun withLocationTracking(enabled: Boolean) = this
        fun withUserProfileID(userProfileID: String?) = this
        fun build() = AppMetricaConfig()
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder()
    }
}

object AppMetrica {
    @JvmStatic fun activate(context: Context, config: AppMetricaConfig) {}
    @JvmStatic fun setDataSendingEnabled(enabled: Boolean) {}
    @JvmStatic fun setUserProfileID(userProfileID: String?) {}
    @JvmStatic fun enableActivityAutoTracking(application: Application) {}
    @JvmStatic fun getDeviceId(context: Context): String? = null
    @JvmStatic fun reportEvent(eventName: String, attributes: Map<String, Any?>?) {}
}
