// Stand-in for Adapty UI SDK entry (io.adapty:android-ui, not served here).
package com.adapty.ui

import com.adapty.models.AdaptyPaywall
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback

object AdaptyUI {
    class MediaCacheConfiguration

    class LocalizedViewConfiguration

    sealed class Action {
        object Close : Action()
        class OpenUrl(val url: String) : Action()
        class Custom(val customId: String) : Action()
    }

    /** The stand-in paywall needs no configuration from a backend: it answers at once. */
    fun getViewConfiguration(paywall: AdaptyPaywall, loadTimeout: Long, callback: ResultCallback<LocalizedViewConfiguration>) =
        callback.onResult(AdaptyResult.Success(LocalizedViewConfiguration()))
}
