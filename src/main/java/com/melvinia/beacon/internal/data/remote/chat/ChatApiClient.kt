/*
 * Declares the remote chat calls. These cover starting a chat with its first message, timeline
 * events, device id and session attributes; reading it back; adding messages and attachments;
 * fetching events, agents and the message-event count; ending, closing and rating; and realtime
 * channel auth. Every method declares ChatApiThrowable. addAttachment may also throw
 * FileNotFoundException, and pusherAuth may also throw IOException.
 */
package com.melvinia.beacon.internal.data.remote.chat

import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.internal.domain.model.TimelineEvent

import java.io.FileNotFoundException
import java.io.IOException

internal interface ChatApiClient {

    @Throws(ChatApiThrowable::class)
    suspend fun startChat(
        chatId: String,
        firstMessage: String,
        events: List<TimelineEvent>,
        deviceId: String,
        sessionAttributes: Map<String, String>
    ): ChatEnvelopeApi

    @Throws(ChatApiThrowable::class)
    suspend fun getChat(chatId: String): ChatEnvelopeApi

    /**
     * attachments defaults to empty, so a text-only message needs only the two ids and the text.
     */
    @Throws(ChatApiThrowable::class)
    suspend fun addMessage(
        chatId: String,
        messageId: String,
        message: String,
        attachments: List<ChatAttachmentApi> = emptyList()
    ): ChatEnvelopeApi

    @Throws(ChatApiThrowable::class, FileNotFoundException::class)
    suspend fun addAttachment(
        chatId: String,
        attachmentApi: ChatAttachmentApi
    ): ChatEventApi

    @Throws(ChatApiThrowable::class)
    suspend fun getChatEvent(
        eventId: String
    ): ChatEventApi

    @Throws(ChatApiThrowable::class)
    suspend fun getMessageEventCount(): Long

    @Throws(ChatApiThrowable::class)
    suspend fun getAvailableAgents(): List<BeaconAgent>

    @Throws(ChatApiThrowable::class)
    suspend fun getAllChatEvents(): List<ChatEventApi>

    /**
     * endChat, sendBeaconClosedEvent, rateChat and the agent, count and event-list reads take no
     * chat id, so the caller does not choose which chat they act on.
     */
    @Throws(ChatApiThrowable::class)
    suspend fun endChat(): ChatEnvelopeApi

    @Throws(ChatApiThrowable::class)
    suspend fun sendBeaconClosedEvent(): UserApi

    @Throws(ChatApiThrowable::class)
    suspend fun rateChat(
        rating: Int,
        comments: String?
    )

    /**
     * pusherAuth is the only call here that is not suspend, so it blocks its calling thread.
     */
    @Throws(ChatApiThrowable::class, IOException::class)
    fun pusherAuth(
        socketId: String,
        channelName: String
    ): Map<String, RealtimeChannelApi?>
}
