// Stand-in for the Facebook SDK install-referrer state listener (renamed PageClickListener); the SDK is not served.
package listeners

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

class PageClickListener : InstallReferrerStateListener {
    @JvmField var client: InstallReferrerClient? = null
    override fun onInstallReferrerSetupFinished(responseCode: Int) {}
    override fun onInstallReferrerServiceDisconnected() {}
}
