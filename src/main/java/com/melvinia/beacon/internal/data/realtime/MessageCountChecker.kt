/*
 * Polls for new messages on a background coroutine. The first check runs at once, and each later
 * check runs one wait period after the previous one finishes. start stores the refresh callback,
 * cancels any running loop and launches a new one, and stop cancels that loop. Errors flagged by
 * the chat error handler end polling, while other errors are logged and polling goes on.
 */
package com.melvinia.beacon.internal.data.realtime

import com.melvinia.beacon.internal.data.remote.chat.ChatErrorHandler

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import logging.LoggerHolder

import usecase.MessageCountCheckerUseCase

import java.util.Objects

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class MessageCountChecker(
    private val messageCountCheckerUseCase: MessageCountCheckerUseCase,
    private val chatErrorHandler: ChatErrorHandler,
    ioContext: CoroutineContext = Dispatchers.IO,
    private var timer: Job = Job(),
    private val waitPeriodInMilli: Long = 30000L,
) {

    /**
     * Logs any exception that escapes a coroutine launched in the background scope.
     */
    private val logExceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                LoggerHolder.logger.e(Objects.toString(exception))
            }
        }

    private val backgroundScope = CoroutineScope(ioContext + logExceptionHandler)
    private var pusherRefreshCallback: () -> Unit = {}

    // Checks the message count, then schedules the next check after the wait period.
    private suspend fun recursiveMessageCountCheck() {
        try {
            messageCountCheckerUseCase.checkNewMessageCount()
            pusherRefreshCallback.invoke()
        } catch (e: Throwable) {
            if (chatErrorHandler.handleChatMissingOrIgnore(e)) {
                // This runs inside the timer job, so the delay below throws CancellationException
                // and ends the loop.
                stop()
            } else {
                LoggerHolder.logger.d(e.message)
            }
        }
        delay(waitPeriodInMilli)
        recursiveMessageCountCheck()
    }

    fun start(pusherRefresh: () -> Unit) {
        pusherRefreshCallback = pusherRefresh
        // Cancelling first means a second call to start does not leave two loops running.
        timer.cancel()
        timer = backgroundScope.launch { recursiveMessageCountCheck() }
    }

    fun stop() {
        if (timer.isActive) {
            timer.cancel()
        }
    }
}
