/*
 * Runs one deferred action, chosen by the integer kind, on the target and payload given at
 * construction. Each branch casts both objects to the types it expects, so a kind paired with the
 * wrong objects fails with a ClassCastException when run is called. The branches reconcile player
 * state with acknowledged updates, deliver player messages, report playback metrics, settle a
 * worker's future, size a list, chain serial tasks and forward values to listeners or static
 * helpers. Any kind without its own branch is treated as a tracking call whose target and payload
 * are both strings.
 */
package app.player.messages

import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.ListAdapter
import android.widget.ListView
import android.app.Activity
import android.graphics.Bitmap
import androidx.media3.ui.PlayerView
import androidx.work.impl.workers.ConstraintTrackingWorker
import analytics.EventInvoker
import analytics.MetricsCollector
import audio.AudioEventTask
import audio.AudioRenderer
import audio.AudioTrackConfig
import callbacks.CallbackEvent
import callbacks.CallbackHandler
import com.artifex.sonui.editor.TwoBarProgressDialog
import com.microsoft.clarity.i.r_2
import concurrent.PendingResult
import concurrent.Processor
import events.EventDispatcher
import executors.SerialRunner
import extractor.SeekMap
import hls.ChunkSource
import hls.MediaChunk
import hls.SampleStreamWrapper
import io.appmetrica.analytics.impl.Db
import io.appmetrica.analytics.impl.L0
import io.appmetrica.analytics.impl.V
import io.appmetrica.analytics.impl.cd_2
import io.appmetrica.analytics.impl.hg_2
import io.appmetrica.analytics.impl.ig_2
import io.appmetrica.analytics.impl.sg_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import io.intercom.android.sdk.databinding.IntercomFragmentHelpCenterArticleBinding
import io.intercom.android.sdk.helpcenter.articles.`ArticleFragment$renderContent$1$2`
import io.intercom.android.sdk.overlay.OverlayPresenter
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.atomic.AtomicBoolean
import jobs.Job
import kotlin.jvm.functions.Function1
import media.Timeline
import playbackevents.PlaybackInfoUpdate
import playlist.PlaylistBundle
import results.RetryResult
import sinks.SinkListener
import source.MediaPeriodId
import source.ProgressiveMediaPeriod
import tracking.EventTracker
import util.Checks
import util.Consumer

/**
 * kind picks the branch in run, and target and payload are read only there, with a different type
 * in each branch; none of the three changes after construction.
 */
class MessageDispatcher(val kind: Int, val target: Any?, val payload: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val player = target as PlayerImpl
                val playbackInfoUpdate = payload as PlaybackInfoUpdate
                // Updates are applied only once every pending operation is acknowledged: with 3
                // pending and an update acking 2, the count drops to 1 and nothing below this runs
                // except the discontinuity bookkeeping.
                player.pendingOperationAcks -= playbackInfoUpdate.operationAcks
                if (playbackInfoUpdate.positionDiscontinuity) {
                    // The reason is overwritten by each update that carries a discontinuity, so
                    // the reason from the last such update before the count reaches zero is the
                    // one passed on.
                    player.pendingDiscontinuityReason = playbackInfoUpdate.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (player.pendingOperationAcks == 0) {
                    val timeline = (playbackInfoUpdate.playbackInfo as PlaybackInfo).timeline
                    // When the timeline goes from non-empty to empty, the masked position is reset
                    // to window -1 at 0 ms, since no window remains for it to point at.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0
                    }
                    if (!timeline.isEmpty()) {
                        val timelines = Arrays.asList(*(timeline as PlaylistTimeline).timelines)
                        // Child timelines are assigned to holders by index, so the counts must
                        // match before the loop runs.
                        Checks.checkState(timelines.size == player.mediaSourceHolders.size)
                        for (index in 0 until timelines.size) {
                            (player.mediaSourceHolders[index] as MediaSourceHolderSnapshot).timeline = timelines[index] as Timeline
                        }
                    }
                    // This value is passed on unchanged whenever no positional discontinuity is
                    // found below.
                    var discontinuityPositionUs = -9223372036854775807L
                    var positionDiscontinuity = false
                    if (player.pendingDiscontinuity) {
                        // A discontinuity is reported only if the period changed or the new start
                        // differs from the current position; the same period with a start of
                        // 5,000,000 us and a current position of 5,000,000 us reports none.
                        if ((playbackInfoUpdate.playbackInfo as PlaybackInfo).periodId != player.playbackInfo.periodId || (playbackInfoUpdate.playbackInfo as PlaybackInfo).discontinuityStartPositionUs != player.playbackInfo.positionUs) {
                            positionDiscontinuity = true
                        }
                        if (positionDiscontinuity) {
                            // An empty timeline or an ad period gives no window offset to add, so
                            // the start position is used as is.
                            if (timeline.isEmpty() || (playbackInfoUpdate.playbackInfo as PlaybackInfo).periodId.isAd()) {
                                discontinuityPositionUs = (playbackInfoUpdate.playbackInfo as PlaybackInfo).discontinuityStartPositionUs
                            } else {
                                val newPlaybackInfo = playbackInfoUpdate.playbackInfo as PlaybackInfo
                                val periodId = newPlaybackInfo.periodId
                                val startPositionUs = newPlaybackInfo.discontinuityStartPositionUs
                                // Converts the period position into a window position
                                timeline.getPeriodByUid(periodId.periodUid, player.period)
                                // Example: a period start of 2,000,000 us in a period that sits
                                // 500,000 us into its window gives 2,500,000 us.
                                discontinuityPositionUs = startPositionUs + player.period.positionInWindowUs
                            }
                        }
                    }
                    // Cleared before the update so the next batch starts with no stale
                    // discontinuity.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        playbackInfoUpdate.playbackInfo as PlaybackInfo,
                        1,
                        positionDiscontinuity,
                        player.pendingDiscontinuityReason,
                        discontinuityPositionUs,
                        -1,
                        false,
                    )
                }
            }
            1 -> {
                val internalPlayer = target as PlayerImplInternal
                val message = payload as PlayerMessage
                try {
                    // The empty synchronized block waits for any thread holding the message's lock
                    // and makes writes made under that lock visible here before the canceled flag
                    // is read.
                    synchronized(message) {}
                    // A message cancelled after it was posted is not delivered.
                    if (message.isCanceled) return
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // The finally block marks the message processed even when the handler
                        // throws.
                        message.markAsProcessed(true)
                    }
                } catch (e: PlayerException) {
                    // A player exception from the handler is logged and rethrown unchecked, so it
                    // surfaces on this thread.
                    Checks.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            2 -> {
                (target as Processor).process(payload as Job)
            }
            3 -> {
                (target as MetricsCollector).playbackSession.reportTrackChangeEvent(payload as TrackChangeEvent)
            }
            4 -> {
                (target as MetricsCollector).playbackSession.reportNetworkEvent(payload as NetworkEvent)
            }
            5 -> {
                (target as MetricsCollector).playbackSession.reportPlaybackErrorEvent(payload as PlaybackErrorEvent)
            }
            6 -> {
                (target as MetricsCollector).playbackSession.reportPlaybackMetrics(payload as PlaybackMetrics)
            }
            7 -> {
                (target as MetricsCollector).playbackSession.reportPlaybackStateEvent(payload as PlaybackStateEvent)
            }
            8 -> {
                val constraintTrackingWorker = target as ConstraintTrackingWorker
                val innerFuture = payload as PendingResult
                // Under the worker's lock the outer future gets either a retry result, when
                // constraints are unmet, or the inner future's outcome.
                synchronized(constraintTrackingWorker.lock) {
                    if (constraintTrackingWorker.areConstraintsUnmet)
                        constraintTrackingWorker.future.set(RetryResult())
                    else
                        constraintTrackingWorker.future.setFuture(innerFuture)
                }
            }
            9 -> {
                Db.a(target as Db, payload as V)
            }
            10 -> {
                L0.a(target as L0, payload as PluginErrorDetails)
            }
            11 -> {
                cd_2.a(target as cd_2, payload as ArrayList<*>)
            }
            12 -> {
                hg_2.a(target as ig_2, payload as sg_2)
            }
            13 -> {
                ig_2.b(target as sg_2, payload as Throwable)
            }
            14 -> {
                `ArticleFragment$renderContent$1$2`.a(target as IntercomFragmentHelpCenterArticleBinding, payload as `ArticleFragment$renderContent$1$2`)
            }
            15 -> {
                OverlayPresenter.h(target as OverlayPresenter, payload as View)
            }
            16 -> {
                val dispatcher = target as EventDispatcher
                val counters = payload as DecoderCounters
                // Waits for pending counter updates before reporting
                synchronized(counters) {}
                (dispatcher.listener as ComponentListener).player.analyticsCollector.sendEvent(
                    (dispatcher.listener as ComponentListener).player.analyticsCollector.generateEventTime((dispatcher.listener as ComponentListener).player.analyticsCollector.periodQueueTracker.readingPeriodId as MediaPeriodId),
                    1013,
                    EventInvoker(6))
            }
            17 -> {
                val config = payload as AudioTrackConfig
                val renderer = (target as SinkListener).renderer as AudioRenderer
                (renderer.eventDispatcher.handler as Handler?)?.post(AudioEventTask(renderer.eventDispatcher, config, 9))
            }
            18 -> {
                PlayerView.a(target as PlayerView, payload as Bitmap)
            }
            19 -> {
                val handler = target as CallbackHandler
                val event = payload as CallbackEvent
                handler.deliver(event.name, event.data)
            }
            20 -> {
                ((((target as SampleStreamWrapper).callback).value as ChunkSource).playlistTracker.playlistBundles.get((payload as MediaChunk).playlistUrl) as PlaylistBundle).loadPlaylist(true)
            }
            21 -> {
                val runner = target as SerialRunner
                val runnable = payload as Runnable
                try {
                    runnable.run()
                } finally {
                    // scheduleNext runs in finally so the serial chain moves on even when the task
                    // throws.
                    runner.scheduleNext()
                }
            }
            22 -> {
                with(target as PlaylistBundle) {
                    // The pending flag is cleared before the given URI is loaded at once.
                    loadPending = false
                    loadPlaylistNow(payload as Uri)
                }
            }
            23 -> {
                // Sizes the list so that all rows fit without scrolling
                val listAdapter = target as ListAdapter
                val listView = payload as ListView
                var totalHeight = 0
                for (position in 0 until listAdapter.count)
                    // Each row is built and measured with an unspecified size of 0, so it reports
                    // its natural height.
                    totalHeight += listAdapter.getView(position, null, listView).apply { measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0)) }.measuredHeight
                // Example: three rows of 40 px and a divider of 2 px give 120 + 2 × 2 = 124 px.
                listView.layoutParams.apply { height = totalHeight + (listView.dividerHeight * (listAdapter.count - 1)) }.also { listView.layoutParams = it }
                listView.requestLayout()
            }
            24 -> {
                (target as TwoBarProgressDialog).dismiss()
                (payload as AtomicBoolean).set(true)
            }
            25 -> {
                r_2.a(target as r_2, payload as Activity)
            }
            26 -> {
                r_2.a(target as r_2, payload as Function1<*, *>)
            }
            27 -> {
                (target as Consumer).accept(payload)
            }
            28 -> {
                (target as ProgressiveMediaPeriod).setSeekMap(payload as SeekMap)
            }
            else -> {
                // Any kind from 29 up lands here, with both objects taken as strings and an empty
                // float array passed on.
                val label = target as String
                val buttonText = payload as String
                EventTracker.track(label, buttonText, *floatArrayOf())
            }
        }
    }
}
