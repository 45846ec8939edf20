package bootstrap

import android.app.Application

/** Early SDK bootstrap before analytics and Intercom; the SDKs it would start are stand-ins here, so it has nothing to do. */
object AppBootstrap {
    @JvmStatic
    fun initialize(application: Application) {}
}
