// Stand-in for Intercom's IntercomNotificationHandler (internal comparator hook).
package io.intercom.android.sdk.m5.push

import io.intercom.android.sdk.m5.push.ui.IntercomPushConversation

object IntercomNotificationHandler {
    @JvmStatic fun b(a: IntercomPushConversation, b: IntercomPushConversation): Any? = null
}
