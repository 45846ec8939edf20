// Stand-in for an obfuscated Facebook Android SDK internal (AppEventsLogger.activateApp); the SDK is not served here.
package nd

import android.app.Application

object d_2 {
    @JvmStatic fun c(application: Application, applicationId: String?) {}
}
