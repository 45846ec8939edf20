// Stand-in for the Adapty SDK profile listener (io.adapty:android-sdk, not served here).
package com.adapty.listeners

import com.adapty.models.AdaptyProfile

fun interface OnProfileUpdatedListener {
    fun onProfileReceived(profile: AdaptyProfile)
}
