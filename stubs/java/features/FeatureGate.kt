// Stand-in for Facebook SDK FeatureManager and Logger; the SDK is not served, every feature is off.
package features

enum class Feature { OnDevicePostInstallEventProcessing, GPSARATriggers, GPSPACAProcessing }
object FeatureGate { @JvmStatic fun isEnabled(feature: Feature) = false }
class SdkLogger { fun log(category: core.LogCategory, tag: String, message: String) {} companion object { @JvmField val instance = SdkLogger() } }
