/*
 * Routes realtime events to the chat use cases and to bot messages. `handle` passes the event name
 * and payload to the parser and branches on the type of the result. Message-added,
 * message-updated, chat-ended and agent-left events are dropped unless their chat id matches the
 * datastore's current chat id. All real work is launched in `backgroundScope`, so `handle` returns
 * at once. With the default IO dispatcher, coroutines launched for successive events may run
 * concurrently, and nothing orders them.
 */
package com.melvinia.beacon.internal.data.realtime

import chat.ChatEndReason
import chat.ChatStateManager
import chat.HelpBot
import chatstart.StartChatUseCase
import com.melvinia.beacon.internal.data.remote.chat.UserApi
import com.melvinia.beacon.internal.presentation.extensions.formatName
import com.melvinia.beacon.ui.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.LoggerHolder
import repository.ChatDatastore
import repository.ChatRepository
import repository.SharedPreferencesChatDatastore
import usecase.AgentTypingUseCase
import usecase.MessageAddedUseCase
import usecase.MessageUpdatedUseCase
import java.util.Objects
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class RealtimeEventHandler(
  private val chatRepository: ChatRepository,
  private val parser: RealtimeEventParser,
  private val chatState: ChatStateManager,
  private val helpBot: HelpBot,
  private val agentTypingUseCase: AgentTypingUseCase,
  private val messageAddedUseCase: MessageAddedUseCase,
  private val messageUpdatedUseCase: MessageUpdatedUseCase,
  private val chatDatastore: ChatDatastore,
  internal val startChatUseCase: StartChatUseCase,
  ioContext: CoroutineContext = Dispatchers.IO
) {

  /**
   * A supervisor job lets one handler coroutine fail without cancelling its siblings, and the
   * scope keeps accepting new launches afterwards.
   */
  private val job = SupervisorJob()

  // Logs failures of the background event handling instead of crashing
  private val logExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(
    CoroutineExceptionHandler
  ) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      exception.message
      LoggerHolder.logger.error()
    }
  }

  /**
   * Adding the injected context, the job and the handler means every coroutine launched here runs
   * on `ioContext` and reports uncaught failures to `logExceptionHandler`.
   */
  private val backgroundScope = CoroutineScope(
    context = ioContext + job + logExceptionHandler
  )

  fun handle(eventName: String, data: String) {
    // Any parsed result not matched by the branches below reaches `else`, which only logs a
    // warning and starts no work.
    when (val realtimeData = parser.parse(eventName, data)) {
      is RealtimeEventData.AddMessage -> {
        handleMessagedAdded(
          eventId = realtimeData.eventId,
          chatId = realtimeData.chatId
        )
      }
      is RealtimeEventData.UpdateMessage -> {
        handleMessageUpdated(
          eventId = realtimeData.eventId,
          chatId = realtimeData.chatId
        )
      }
      is RealtimeEventData.InactivityCustomer -> {
        handleInactivityCustomer()
      }
      is RealtimeEventData.AgentJoined -> {
        handleAgentAdded(realtimeData.agent)
      }
      is RealtimeEventData.EndChat -> {
        handleChatEnded(realtimeData)
      }
      is RealtimeEventData.AgentLeft -> {
        handleAgentLeftChat(realtimeData.chatId)
      }
      is RealtimeEventData.AgentTyping -> {
        handleAgentTyping(realtimeData.isNote)
      }
      is RealtimeEventData.AgentTypingStopped -> {
        handleAgentTypingStopped(realtimeData.isNote)
      }
      else -> {
        Objects.toString(realtimeData)
        LoggerHolder.logger.warn()
      }
    }
  }

  private fun handleMessagedAdded(eventId: String, chatId: String) {
    val chat = (chatDatastore as SharedPreferencesChatDatastore)
    // The check runs before any coroutine is launched. For example, an event for chat "b" while
    // the datastore's current chat is "a" returns here and does nothing.
    val chatIsBeingProcessed = chat.currentChatId() == chatId
    if (!chatIsBeingProcessed) return
    backgroundScope.launch {
      messageAddedUseCase.execute(eventId)
    }
  }

  private fun handleMessageUpdated(eventId: String, chatId: String) {
    val chat = (chatDatastore as SharedPreferencesChatDatastore)
    val chatIsBeingProcessed = chat.currentChatId() == chatId
    if (!chatIsBeingProcessed) return
    backgroundScope.launch {
      messageUpdatedUseCase.repository.update(eventId)
    }
  }

  /**
   * Unlike the message and end-chat handlers, this one does no chat id check, so every
   * agent-joined event reaches `startChatUseCase`.
   */
  private fun handleAgentAdded(agent: UserApi) {
    backgroundScope.launch {
      Objects.toString(agent)
      LoggerHolder.logger.info()
      startChatUseCase.execute(agent)
    }
  }

  private fun handleAgentTyping(isNote: Boolean) {
    // Typing events on notes never reach `agentTypingUseCase`, so only non-note typing sets the
    // typing state to true here.
    if (isNote) {
      return
    }
    backgroundScope.launch {
      agentTypingUseCase.execute(true)
    }
  }

  private fun handleAgentTypingStopped(isNote: Boolean) {
    if (isNote) {
      return
    }
    backgroundScope.launch {
      agentTypingUseCase.execute(false)
    }
  }

  /**
   * This handler does no chat id check, so every customer-inactivity event makes the bot send the
   * prompt.
   */
  private fun handleInactivityCustomer() {
    val fallbackString = "Since the chat has gone idle, I'll end this chat in a few minutes."
    backgroundScope.launch {
      val strings = helpBot.strings
      // `strings.get` receives the resource id, the configured inactivity prompt and the
      // hard-coded fallback, and it returns the message that is sent.
      helpBot.send(
        message = strings.get(
          R.string.hs_beacon_chat_bot_inactivity_prompt,
          strings.settings.chatbotInactivityPrompt,
          fallbackString
        )
      )
    }
  }

  private fun handleChatEnded(realtimeEventData: RealtimeEventData.EndChat) {
    val chat = (chatDatastore as SharedPreferencesChatDatastore)
    val chatIsBeingProcessed = chat.currentChatId() == realtimeEventData.chatId
    if (!chatIsBeingProcessed) return
    backgroundScope.launch {
      val inAgentChat = chatState.inAgentChat()
      // When the chat is not with an agent, the reason from the event is replaced with
      // `STALE_UNASSIGNED`.
      val reason = if (inAgentChat) {
        realtimeEventData.reason
      } else {
        ChatEndReason.STALE_UNASSIGNED
      }
      chatState.endChat(reason)
    }
  }

  private fun handleAgentLeftChat(chatId: String) {
    val chat = (chatDatastore as SharedPreferencesChatDatastore)
    val chatIsBeingProcessed = chat.currentChatId() == chatId
    if (!chatIsBeingProcessed) return
    backgroundScope.launch {
      // `getCurrentUser` can yield null, and in that case the name passed to `formatName` is an
      // empty string.
      val user = chatRepository.getCurrentUser().also {
        Objects.toString(it)
        LoggerHolder.logger.debug()
      }
      val disconnectName = (user?.displayName ?: "")
      val strings = helpBot.strings
      val customString = strings.settings.chatbotAgentDisconnectedMessage.formatName(disconnectName)
      // The fallback template contains the `{{ name }}` placeholder and goes through `formatName`
      // with the same name as the configured message.
      val fallbackString = "{{ name }} has disconnected from the chat. It\u2019s possible they lost their internet connection, so I\u2019m looking for someone else to take over. Sorry for the delay!"
        .formatName(disconnectName)
      helpBot.send(
        message = strings.get(
          R.string.hs_beacon_chat_bot_agent_disconnected_message, customString, fallbackString
        )
      )
      // The status is set to awaiting an agent only after the disconnect message has been sent,
      // because both steps run in order in this one coroutine.
      chatState.setAwaitingAgentStatus()
    }
  }

}
