/*
 * Starts chat event syncing by launching the periodic message-count checker, then connecting
 * Pusher. The checker refreshes the Pusher connection after each successful check. stop
 * disconnects Pusher and then halts the checker.
 */
package com.melvinia.beacon.internal.data.realtime

import com.melvinia.beacon.internal.data.realtime.pusher.PusherService

internal class ChatEventSynchronizerService(
    private val messageCountChecker: MessageCountChecker,
    private val pusherService: PusherService,
) {
    fun start() {
        messageCountChecker.start(pusherRefresh = {
            pusherService.refreshConnectionIfNeeded()
        })
        pusherService.connect()
    }

    fun stop() {
        pusherService.disconnect()
        messageCountChecker.stop()
    }
}
