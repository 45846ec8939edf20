// Stand-in for Intercom's IntercomEvent.
package io.intercom.android.sdk.m5.data

open class IntercomEvent
