// Stand-in for the Intercom Android SDK carousel screen (not served here); h is its obfuscated click handler.
package io.intercom.android.sdk.activities

import android.app.Activity
import android.view.View

open class IntercomCarouselActivity : Activity() {
    companion object {
        @JvmStatic
        fun h(activity: IntercomCarouselActivity, view: View?) {}
    }
}
