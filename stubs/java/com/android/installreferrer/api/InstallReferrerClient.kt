// Stand-in for the Play Install Referrer library (not served here); the connection never succeeds.
package com.android.installreferrer.api

import android.content.Context

interface InstallReferrerStateListener { fun onInstallReferrerSetupFinished(responseCode: Int); fun onInstallReferrerServiceDisconnected() }

open class InstallReferrerClient {
    open fun startConnection(listener: InstallReferrerStateListener) { listener.onInstallReferrerSetupFinished(2) }
    class Builder(context: Context) { fun build() = InstallReferrerClient() }
    companion object { @JvmStatic fun newBuilder(context: Context) = Builder(context) }
}
