// Stand-in for Intercom's IntercomPushConversation.
package io.intercom.android.sdk.m5.push.ui

open class IntercomPushConversation
