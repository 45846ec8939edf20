// Stand-in for Facebook SDK FacebookSdk.getApplicationContext (the SDK is not served).
package sdk

object SdkContext { @JvmStatic fun getApplicationContext(): android.content.Context = app.collection.AppContextProvider.getApplicationContext() }
