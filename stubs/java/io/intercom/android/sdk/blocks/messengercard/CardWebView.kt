// Stand-in for Intercom's CardWebView (internal event hook).
package io.intercom.android.sdk.blocks.messengercard

import io.intercom.android.sdk.m5.data.IntercomEvent

class CardWebView {
    companion object {
        @JvmStatic fun a(view: CardWebView, event: IntercomEvent): Any? = null
    }
}
