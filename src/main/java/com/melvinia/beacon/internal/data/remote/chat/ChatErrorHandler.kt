/*
 * Maps chat API failures to chat state changes or a generic help-bot reply. During chat creation,
 * a 401 sets the stored status to MISSING_EMAIL and resets events to Idle. Other API and IO errors
 * during creation get the bot reply, and anything else goes to the caller's callback. For later
 * calls, a 404 ends the chat with AGENT_END_CHAT, and other API and IO errors get the bot reply.
 */
package com.melvinia.beacon.internal.data.remote.chat

import com.melvinia.beacon.ui.R

import java.io.IOException

import chatstate.ChatEndReason
import chatstate.ChatStateEvent
import chatstate.ChatStateManager
import chatstate.ChatStatus
import chatstate.HelpBot

import logging.LoggerHolder

internal class ChatErrorHandler(
    private val chatState: ChatStateManager,
    private val helpBot: HelpBot
) {

    private suspend fun handleGeneralErrorWithHelpBot() {
        helpBot.send(
            helpBot.strings.resolve(
                R.string.hs_beacon_chat_bot_generic_error,
                helpBot.strings.config.chatbotGenericErrorMessage,
                "Something went wrong sending your message, please try again in a few minutes."
            )
        )
    }

    suspend fun handleChatCreationError(
        exception: Throwable,
        unrecoverableErrorAction: (Throwable) -> Unit
    ) {

        when (exception) {
            is ChatApiThrowable -> {
                when {
                    exception.isUnauthorized -> {
                        chatState.datastore.setStatus(ChatStatus.MISSING_EMAIL)
                        chatState.events.setValue(ChatStateEvent.Idle)
                    }
                    else -> handleGeneralErrorWithHelpBot()
                }
            }
            is IOException -> handleGeneralErrorWithHelpBot()
            else -> unrecoverableErrorAction(exception)
        }
    }

    suspend fun handleError(exception: Throwable) {
        // Throwables that are neither ChatApiThrowable nor IOException are ignored here, with no
        // state change and no bot reply.
        when (exception) {
            is ChatApiThrowable -> {
                when {
                    exception.isMissing -> {
                        chatState.end(ChatEndReason.AGENT_END_CHAT)
                    }
                    else -> handleGeneralErrorWithHelpBot()
                }
            }
            is IOException -> handleGeneralErrorWithHelpBot()
        }
    }

    /**
     * Returns true only when a 404 ended the chat. Any other throwable is logged and returns
     * false, leaving the chat state untouched.
     */
    fun handleChatMissingOrIgnore(exception: Throwable): Boolean =
        if (exception is ChatApiThrowable && exception.isMissing) {
            chatState.end(ChatEndReason.AGENT_END_CHAT)
            true
        } else {
            LoggerHolder.logger.log()
            false
        }
}
