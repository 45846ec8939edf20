// Stand-in for Facebook SDK in-app purchase auto-logging settings; the SDK is not served.
package iap

object PurchaseLogging { @JvmStatic fun isImplicitLoggingEnabled() = false }
