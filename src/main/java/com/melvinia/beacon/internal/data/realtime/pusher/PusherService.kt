/*
 * Keeps a Pusher realtime connection for the current chat and its two channels. connect()
 * registers a listener for every connection state; each move to CONNECTED launches a background
 * coroutine that reads the chat from cache, stores its presence and private channel names, and
 * subscribes to each channel unless one already exists. disconnect() clears those names and all
 * auth-error flags. refreshConnectionIfNeeded() re-subscribes or reconnects once the authorizer or
 * either listener reports an auth error. The channel names are shared state: the coroutine writes
 * them, while the readiness check and the throttled typing trigger read them.
 */
package com.melvinia.beacon.internal.data.realtime.pusher

import com.melvinia.beacon.internal.data.realtime.EventType
import com.melvinia.beacon.internal.data.realtime.RealTimeEventUserWrapper
import com.melvinia.beacon.internal.data.realtime.RealTimeEventWithUserApiWrapper
import com.melvinia.beacon.internal.data.remote.chat.UserApi
import com.pusher.client.Pusher
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange

import fetch.FetchPolicy

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import logging.LoggerHolder

import parser.Parser

import repository.ChatRepository

import serialization.cultivate

import throttling.Throttler

internal class PusherService(
    private val chatRepository: ChatRepository,
    private val presenceListener: PusherPresenceChannelEventListener,
    private val privateListener: PusherPrivateChannelEventListener,
    private val pusherAuthorizer: PusherAuthorizer,
    private val pusher: Pusher,
    parser: Parser,
    ioContext: CoroutineContext = Dispatchers.IO,
    job: Job = SupervisorJob(),
    private val triggerThrottler: Throttler = Throttler(
        100L
    )
) {

    /**
     * Encoder that sendUserTyping uses to turn the typing payload wrapper into the string it
     * triggers.
     */
    private val realTimeUserParser = cultivate(RealTimeEventWithUserApiWrapper::class.java)
    /**
     * Failures inside launched coroutines are logged at debug level and not rethrown to the
     * caller.
     */
    private val logExceptionHandler = CoroutineExceptionHandler { _, exception ->
        LoggerHolder.d("exception while executing: $exception")
    }
    /**
     * With the default SupervisorJob, one failed launch does not cancel later launches in this
     * scope.
     */
    private val backgroundScope: CoroutineScope = CoroutineScope(
        ioContext + logExceptionHandler + job
    )

    /**
     * Empty until a chat has been loaded after connecting, and reset to empty by disconnect();
     * isPresenceChannelsReady() treats empty as not ready.
     */
    internal var presenceChannelName: String = ""
    private var privateChannelName: String = ""

    /**
     * Event names bound to privateListener when the private channel is subscribed.
     */
    private val privateChatEvents =
        arrayOf(
            EventType.MESSAGE_ADDED.toString(),
            EventType.MESSAGE_UPDATED.toString(),
            EventType.EVENT_ADDED.toString(),
            EventType.CHAT_ENDED.toString(),
            EventType.CUSTOMER_INACTIVE.toString()
        )

    /**
     * Event names bound to presenceListener, including the typing events that sendUserTyping
     * triggers.
     */
    private val presenceChatEvents =
        arrayOf(
            EventType.AGENT_JOINED.toString(),
            EventType.USER_TYPING.toString(),
            EventType.USER_STOPPED_TYPING.toString()
        )

    private val connectionEventListener = object : ConnectionEventListener {
        override fun onConnectionStateChange(connectionStateChange: ConnectionStateChange) {
            LoggerHolder.e(
                "Pusher State changed to ${connectionStateChange.currentState} from ${connectionStateChange.previousState}"
            )
            // Only CONNECTED starts subscription, and it does so on every reconnect; the
            // existing-channel checks keep a repeated subscription from happening.
            when (connectionStateChange.currentState) {
                ConnectionState.CONNECTED -> onConnected()
                ConnectionState.DISCONNECTED -> LoggerHolder.e("Pusher Disconnected")
                else -> LoggerHolder.e("Undetermined Pusher connection state")
            }
        }

        override fun onError(message: String?, code: String?, e: Exception?) {
            LoggerHolder.w(
                "Pusher: There was a problem connecting, code ($code), message ($message)"
            )
        }
    }

    /**
     * Read from the live connection each time, so it is never stale.
     */
    private val isConnected: Boolean
        get() = pusher.connection.state == ConnectionState.CONNECTED

    private fun onConnected() {
        LoggerHolder.i("Pusher Connected")
        requestAuthTokensAndSubscribe()
    }

    private fun requestAuthTokensAndSubscribe() {
        backgroundScope.launch {
            // If the cached chat is null, nothing is subscribed and both names keep their earlier
            // values.
            chatRepository.chat(FetchPolicy.CACHE)?.let {
                presenceChannelName = it.pusherPresence
                privateChannelName = it.pusherPrivate

                // Runs after both names are assigned, so readiness checks and typing triggers see
                // the channel that was subscribed.
                subscribeToPresenceChannel(presenceChannelName)
                subscribeToPrivateChannel(privateChannelName)
            }
        }
    }

    /**
     * Clears all three flags, so refreshConnectionIfNeeded() does nothing until a new auth error
     * is reported.
     */
    private fun resetAuthAndListenerErrors() {
        pusherAuthorizer.resetAuthErrorFlags()
        presenceListener.authError = false
        privateListener.authError = false
    }

    private fun subscribeToPresenceChannel(channelName: String) {
        // prevent re-subscriptions if already created
        val channel = pusher.getPresenceChannel(channelName)
        // A null lookup means no channel of that name exists yet, so subscribe with the listener
        // and event list; otherwise only log.
        if (channel == null) {
            pusher.subscribePresence(
                channelName,
                presenceListener,
                *presenceChatEvents
            )
        } else {
            LoggerHolder.e("Already subscribed to Presence Channel: ${channel.isSubscribed}")
        }
    }

    private fun subscribeToPrivateChannel(channelName: String) {
        // prevent re-subscriptions if already created
        val channel = pusher.getPrivateChannel(channelName)
        if (channel == null) {
            pusher.subscribePrivate(
                channelName,
                privateListener,
                *privateChatEvents
            )
        } else {
            LoggerHolder.e("Already subscribed to Private Channel: ${channel.isSubscribed}")
        }
    }

    fun connect() {
        // ConnectionState.ALL delivers every state transition to the listener, including the
        // CONNECTED one that triggers subscription.
        pusher.connect(connectionEventListener, ConnectionState.ALL)
    }

    fun disconnect() {
        pusher.disconnect()

        // Connection is disconnected
        presenceChannelName = ""
        // Clearing the names makes isPresenceChannelsReady() return false until a later connection
        // sets them again.
        privateChannelName = ""
        resetAuthAndListenerErrors()
    }

    fun isPresenceChannelsReady(): Boolean {
        // The empty-name check comes first, so no lookup is made with an empty name; then the
        // channel must exist, be subscribed, and the connection must be up.
        return presenceChannelName.isNotEmpty() &&
                pusher.getPresenceChannel(presenceChannelName) != null &&
                pusher.getPresenceChannel(presenceChannelName).isSubscribed &&
                isConnected
    }

    internal fun refreshConnectionIfNeeded() {
        if (pusherAuthorizer.hasAuthErrorOccurred() || presenceListener.authError || privateListener.authError) {
            LoggerHolder.e("Pusher: Refreshing Connection")

            // When still connected, only the channels need fresh auth; otherwise connect() leads
            // to onConnected(), which subscribes anyway.
            if (isConnected) {
                requestAuthTokensAndSubscribe()
            } else {
                connect()
            }
        }
    }

    fun sendUserTyping(customer: UserApi, isTyping: Boolean) {
        // Each call runs through triggerThrottler, which is built with 100L by default.
        triggerThrottler.throttle {
            val eventType = if (isTyping) EventType.USER_TYPING else EventType.USER_STOPPED_TYPING
            val typingPresenceChannel = pusher.getPresenceChannel(presenceChannelName)
            val data = realTimeUserParser.encodeToString(
                RealTimeEventWithUserApiWrapper(
                    data = RealTimeEventUserWrapper(
                        mailbox = customer
                    )
                )
            )
            // Triggers the enum's getEventName() value on the presence channel found under the
            // current presenceChannelName.
            typingPresenceChannel.trigger(eventType.getEventName(), data)
        }
    }
}
