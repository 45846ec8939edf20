// Stand-in for Firebase Crashlytics settings request data and installation ids (not served here).
package settings

class InstallIds(@JvmField val crashlyticsInstallId: String?)
interface InstallIdProvider { fun installIds(): InstallIds }
class SettingsRequestInfo(
    @JvmField val googleAppId: String?, @JvmField val deviceModel: String?, @JvmField val osBuildVersion: String?,
    @JvmField val osDisplayVersion: String?, @JvmField val installIdProvider: InstallIdProvider, @JvmField val buildVersion: String,
    @JvmField val displayVersion: String, @JvmField val source: Int, @JvmField val instanceId: String
)
