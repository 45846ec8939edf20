/*
 * Routes every value collected from a flow to one behaviour chosen by the integer kind, with owner
 * and target cast to whatever that branch needs. One class therefore serves constraint listening,
 * press animations, paywall preloading, language lookup, folding features, paging, PDF compression
 * results, interaction flags and offset animation. The casts are fixed per kind, so pairing a kind
 * with the wrong owner or target throws ClassCastException on the first emitted value. Kinds 7 and
 * 8 report back through Ref holders, and kind 9 delegates to onCountChanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import android.content.Context
import android.os.Build
import android.util.Log
import android.widget.Toast

import androidx.window.layout.WindowLayoutInfo
import androidx.window.layout.FoldingFeature

import app.analytics.AnalyticsHelper
import app.animation.AnimationHost
import app.animation.AnimationNode
import app.animation.AnimationState
import app.animation.AnimationValue
import app.animation.AnimationView
import app.animation.factory.AnimationFactory
import androidx.datastore.preferences.core.Preferences
import app.billing2.BillingManager
import app.billing2.IdWithPriority
import androidx.collection.MutableObjectList
import app.color.AppGlobals
import app.compose.content.ContentState
import app.compose.state.InteractionFlags
import app.delegate.DelegatingHandler
import app.flow2.FlowA
import app.flow2.FlowB
import app.flow2.FlowCancel
import app.flow2.FlowD
import app.flow2.FlowE
import app.flow2.FlowEvent
import app.flow2.FlowFailure
import app.flow2.FlowReset
import app.flow2.FlowSuccess
import app.geometry.PackedOffset
import app.graphics.ColorValue
import app.model.SemanticsNode
import app.motion.OffsetAnimator
import app.motion.tasks.ConstraintsCollectBlock
import app.flow2.FlowUtils
import app.paging.CollectBlock
import app.paging.LoadHint
import app.paging.LoadType
import app.paging.PageEmitter
import app.paging.PagingEvent
import app.paging.PagingRepository
import app.paging.presenter.PagingPresenter

import com.brivenia.docreader.ui.activity.MainActivity
import com.brivenia.docreader.ui.dialog.LoadingDialog
import com.brivenia.editorSDK.compressPDFTool.CompressPDFActivity

import java.io.File
import java.util.PriorityQueue

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * kind picks the branch in emit; owner and target are untyped so each branch can cast them to its
 * own collaborators.
 */
class ConstraintsCollector(val kind: Int, val owner: Any?, val target: Any?) : FlowCollector<Any?> {

    /**
     * Builds a kind-8 collector whose owner is the predicate and whose target receives the first
     * value that the predicate accepts.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(8, predicate, result)

    // Sends START once, the first time the count becomes positive.
    suspend fun onCountChanged(count: Int) {
        // Needs owner to be a Ref.BooleanRef and target a FlowCollector; counts of zero or less do
        // nothing, so counts 0, 2, 5 send START only at 2.
        if (count > 0) {
            val started = owner as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (target as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Target may be null and is passed to the listener unchanged along with the new state.
            0 -> {
                val state = value as ConstraintsState
                val spec = target as SemanticsNode?
                (owner as ConstraintsListener).onConstraintsChanged(spec, state)
            }

            1 -> {
                val interaction = value as FlowEvent
                val host = owner as AnimationHost
                if (interaction is FlowSuccess) {
                    // The container is created once and cached on the host, so later presses reuse
                    // it.
                    val container = host.container ?: AnimationFactory.create(host.hostView).also { host.container = it }

                    val view = container.obtainView(host)

                    view.start(
                        interaction,
                        host.bounded,
                        host.size,
                        host.radius,
                        (host.colorState.value as ColorValue).value,
                        (host.alphaState.value as AnimationValue).pressedAlpha,
                        host.redrawCallback
                    )

                    // Stored so that a later failure or cancel event can stop this view.
                    host.activeView.value = view
                } else {
                    // Failure and cancel both stop the current view but leave it in activeView.
                    if (interaction is FlowFailure) {
                        val start = interaction.start
                        (host.activeView.value as AnimationView?)?.stop()
                    } else {
                        if (interaction is FlowCancel) {
                            val start = interaction.start
                            (host.activeView.value as AnimationView?)?.stop()
                        } else {
                            // Events other than success, failure and cancel go to the host's state
                            // layer, which runs in the target scope.
                            host.stateLayer.handleEvent(interaction, target as CoroutineScope)
                        }
                    }
                }
            }

            2 -> {
                val interaction = value as FlowEvent
                val node = owner as AnimationNode
                // Resets are applied only once the node is ready; before that they are queued in
                // pendingEvents.
                if (interaction is FlowReset) {
                    if (node.isReady) {
                        node.handleReset(interaction)
                    } else {
                        node.pendingEvents.add(interaction)
                    }
                } else {
                    // The state layer is created on the first non-reset event, and the node is
                    // marked dirty as it is attached.
                    val stateLayer = node.stateLayer ?: AnimationState(node.bounded, node.alphaProvider).also {
                        FlowUtils.markDirty(node)
                        node.stateLayer = it
                    }
                    stateLayer.handleEvent(interaction, target as CoroutineScope)
                }
            }

            // Owner is a queue of placements consumed in priority order; a null poll on an empty
            // queue leaves the current placement untouched.
            3 -> {
                val booleanValue = value as Boolean
                val context = target as Context
                val queue = owner as PriorityQueue<IdWithPriority>

                if (booleanValue) {
                    // Only this path catches exceptions from polling and preloading; the other
                    // paths let them propagate out of emit.
                    try {
                        queue.poll()?.let {
                            BillingManager.currentPlacement = it
                            BillingManager.preloadPaywall(
                                context,
                                it.placementId,
                                loadAfterPreload = false
                            )
                        }
                    } catch (e: Exception) {
                    }
                } else if (BillingManager.currentPlacement == null) {
                    // With no current placement, the next one in the queue becomes current and is
                    // preloaded.
                    queue.poll()?.let {
                        BillingManager.currentPlacement = it
                        BillingManager.preloadPaywall(
                            context,
                            BillingManager.currentPlacement!!.placementId,
                            loadAfterPreload = false
                        )
                    }
                } else if (BillingManager.currentPlacement!!.loadRetryCount <= 3) {
                    // The check runs before the increment, so counts 0, 1, 2 and 3 each retry;
                    // after the fourth retry the count is 4 and the next false value moves to the
                    // next placement.
                    BillingManager.preloadPaywall(
                        context,
                        BillingManager.currentPlacement!!.placementId,
                        loadAfterPreload = false
                    )
                    BillingManager.currentPlacement!!.loadRetryCount++
                } else {
                    queue.poll()?.let {
                        BillingManager.currentPlacement = it
                        BillingManager.preloadPaywall(
                            context,
                            BillingManager.currentPlacement!!.placementId,
                            loadAfterPreload = false
                        )
                    }
                }
            }

            4 -> {
                // Reads the string stored under the key held by the target's delegate and falls
                // back to "en" when it is absent.
                val language = (value as Preferences).get(
                    (target as DelegatingHandler).delegate as Preferences.Key<String>
                ) as String? ?: "en"
                (owner as FlowCollector<Any?>).emit(language)
            }

            // Owner counts presses still in progress; success adds one, failure or cancel removes
            // one, and other events leave the count alone.
            5 -> {
                val interaction = value as FlowEvent

                val counter = owner as Ref.IntRef
                if (interaction is FlowSuccess) {
                    counter.element++
                } else {
                    if (interaction is FlowFailure) {
                        counter.element--
                    } else {
                        if (interaction is FlowCancel) {
                            counter.element--
                        }
                    }
                }

                // Two successes followed by one cancel leave the count at 1, so the state stays
                // active.
                val active = counter.element > 0
                val state = target as ContentState
                // The state is only written and marked changed when activity actually flips.
                if (state.isActive != active) {
                    state.isActive = active
                    FlowUtils.markChanged(state)
                }
            }

            6 -> {
                val info = value as WindowLayoutInfo
                // Only the first folding feature is forwarded; layouts without one emit nothing
                // downstream.
                val feature = info.displayFeatures.firstOrNull { (it as FoldingFeature?) != null } as? FoldingFeature
                if (feature == null) {
                    return
                }

                (owner as FlowCollector<Any?>).emit(feature)
            }

            // Records the downstream exception in target, then rethrows it so collection still
            // ends with that exception.
            7 -> {
                try {
                    (owner as FlowCollector<Any?>).emit(value)
                } catch (e1: Throwable) {
                    (target as Ref.ObjectRef<Throwable?>).element = e1
                    throw e1
                }
            }

            8 -> {
                // Values the predicate rejects are ignored and collection continues.
                val ok = (owner as suspend (Any?) -> Boolean)(value)

                if (ok) {
                    (target as Ref.ObjectRef<Any?>).element = value
                    // Stops upstream collection after storing the first accepted value, with this
                    // collector as the abort owner.
                    throw AbortFlowException(this)
                }
            }

            9 -> {
                // Any Number is accepted and truncated to Int, so 2.7 counts as 2.
                onCountChanged((value as Number).toInt())
            }

            10 -> {
                // Every hint triggers a load of the fixed LoadType held in target.
                val hint = value as LoadHint
                (owner as PagingRepository).load(
                    target as LoadType,
                    hint
                )
            }

            11 -> {
                val event = value as PagingEvent

                // The event is formatted only when verbose logging for the "Paging" tag is
                // enabled.
                if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
                    val message = "Collected $event"
                    Log.v("Paging", message, null)
                }

                val presenter = owner as PagingPresenter
                val mainContext = presenter.mainContext

                val emitter = target as PageEmitter

                // Suspends until CollectBlock finishes on the presenter's main context, so events
                // are handled one at a time in arrival order.
                withContext(
                    mainContext,
                    CollectBlock(event, presenter, emitter)
                )
            }

            12 -> {
                // A null result is ignored without dismissing the dialog.
                val result = value as Result<*>?
                if (result == null) {
                    return
                }

                (owner as LoadingDialog).dismiss()

                val activity = target as CompressPDFActivity
                // Clears the result before reacting to it, so the stored state no longer holds
                // this outcome.
                activity.viewModel.resultState.value = null

                val failed = result.isFailure
                // On success the produced file is opened in the main activity when one is
                // registered, and the screen closes; on failure the screen stays open.
                if (!failed) {
                    AnalyticsHelper.logEvent(
                        "event_app_android_compress_pdf_screen_process_done",
                        mapOf("%" to activity.viewModel.compressionLevel.toString())
                    )
                    Toast.makeText(activity, "PDF Compressed Successfully", Toast.LENGTH_SHORT).show()

                    val mainActivity: MainActivity? = AppGlobals.mainActivity
                    if (mainActivity != null) {
                        val file = result.getOrNull() as File?
                        mainActivity.openFile(file?.path ?: "")
                    }

                    activity.finish()
                } else {
                    AnalyticsHelper.logEvent(
                        "event_app_android_compress_pdf_screen_process_failed",
                        mapOf("%" to activity.viewModel.compressionLevel.toString())
                    )
                    Toast.makeText(activity, "Compression failed", Toast.LENGTH_SHORT).show()
                }
            }

            // Owner holds the interactions still in progress: FlowA, FlowB and FlowSuccess are
            // added, and the four end events remove the start they refer to.
            13 -> {
                val interaction = value as FlowEvent
                val isStart = interaction is FlowA || interaction is FlowB || interaction is FlowSuccess

                val list = owner as MutableObjectList<Any?>
                if (isStart) {
                    list.add(interaction)
                } else {
                    if (interaction is FlowD) {
                        list.remove(interaction.start)
                    } else {
                        if (interaction is FlowE) {
                            list.remove(interaction.start)
                        } else {
                            if (interaction is FlowFailure) {
                                list.remove(interaction.start)
                            } else {
                                if (interaction is FlowCancel) {
                                    list.remove(interaction.start)
                                }
                            }
                        }
                    }
                }

                // The backing array can be longer than the list, so the loop is bounded by size.
                val array = list.content
                val size = list.size
                val holder = target as InteractionFlags

                // Flags are rebuilt from the whole list on every event: FlowA sets 2, FlowB sets
                // 1, FlowSuccess sets 4, so an open FlowB plus an open FlowSuccess gives 5, and an
                // empty list gives 0.
                var flags = 0
                for (i in 0 until size) {
                    val item = array[i] as FlowEvent
                    if (item is FlowA) {
                        flags = flags or 2
                    } else {
                        if (item is FlowB) {
                            flags = flags or 1
                        } else {
                            if (item is FlowSuccess) {
                                flags = flags or 4
                            }
                        }
                    }
                }

                holder.flagsState.set(flags)
            }

            else -> {
                val newValue = (value as PackedOffset).packedValue

                val animator = owner as OffsetAnimator

                // Unspecified offsets and an unchanged y are applied directly instead of animated.
                if (((animator.currentValue() as PackedOffset).packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (newValue and 0x7fffffff7fffffffL) != 9205357640488583168L
                ) {
                    // Only the low 32 bits of each packed value are read as floats and compared,
                    // so values that differ only in their high 32 bits are snapped.
                    val f1 = Float.fromBits((animator.currentValue() as PackedOffset).packedValue.toInt())
                    val f2 = Float.fromBits(newValue.toInt())

                    // The animation is launched in target without waiting for it, and the return
                    // skips the snap below.
                    if (f1 != f2) {
                        (target as CoroutineScope).launch(
                            block = ConstraintsCollectBlock(animator, newValue)
                        )
                        return
                    }
                }

                // Reached when either value fails the mask check or the compared floats are equal.
                animator.snapTo(PackedOffset(newValue))
            }
        }
    }
}
