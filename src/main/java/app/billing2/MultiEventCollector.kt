/*
 * A single FlowCollector handles unrelated streams: the integer kind fixed at construction picks
 * one branch of emit, and payload is cast to whatever that branch expects. Neither the payload nor
 * the value type is checked up front, so a wrong kind, payload or value only fails with a
 * ClassCastException at the first emit. The branches cover paywall preloading, foreground and
 * InterCom flags, fold animation, pro-feature visibility, channel forwarding, list adapters and
 * app-open ad display. Kinds outside 0..16 all reach the app-open ad branch. Apart from payload,
 * the only state touched is global: BillingManager's queue and flows, AdsApplicationBase and
 * InterComState.
 */
package app.billing2

import app.language.PageAdapter
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd
import ads.AdHelper
import ads.AdsApplicationBase
import ads.SplashTimeoutJob
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.animation.PathInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.window.layout.FoldingFeature
import appbase.InterComState
import ads.nativead.AppOpenAdManager
import callbacks.ActivityCallback
import app.flow.ConstraintsCollector
import com.brivenia.ads_module.SplashForAdsActivity
import com.brivenia.docreader.ui.fragment.HomeFragment
import com.brivenia.docreader.ui.fragment.MainFragment
import com.brivenia.docreader.ui.fragment.ProfileFragment
import com.brivenia.editorSDK.compressPDFTool.CompressPDFActivity
import com.brivenia.editorSDK.eSignTool.ui.fragment.RecentSignFragment
import compress.CompressListTask
import app.analytics.IntercomUserUpdater
import java.util.PriorityQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.media.SharedHolder
import app.color.AppGlobals

/**
 * Flow collector whose behaviour is selected by [kind];
 * [payload] is the object the selected branch works on.
 */
class MultiEventCollector(
    private val payload: Any,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * The one-argument form always selects kind 8, so the channel receives every emitted value
     * through a suspending send.
     */
    constructor(channel: SendChannel<Any?>) : this(channel, 8)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> { // Paywall preload for non-premium users
                // The value must be a non-null Boolean. False starts the preload and true only
                // logs, so a premium user never fills the queue.
                val enabled = value as Boolean
                if (!enabled) {
                    Log.d("AdaptyUseCase", "PreLoading Adapty paywall.")
                    val context = payload as Context
                    // pendingPlacements is shared and is never cleared here, and a PriorityQueue
                    // keeps duplicates, so each false emission offers every cached placement
                    // again.
                    val queue: PriorityQueue<IdWithPriority> = BillingManager.pendingPlacements
                    // toList takes a copy, so the loop never iterates the live cache. An element
                    // that is not an IdWithPriority throws before any coroutine starts.
                    PaywallCache.placements.toList().forEach { queue.offer(it as IdWithPriority) }
                    try {
                        // The collector and the emitter run in two separate IO scopes that nothing
                        // here keeps, so neither coroutine is cancelled along with the caller.
                        CoroutineScope(Dispatchers.IO).launch {
                            BillingManager.premiumFlow.collect(ConstraintsCollector(3, queue, context))
                        }
                        CoroutineScope(Dispatchers.IO).launch {
                            BillingManager.premiumFlow.emit(false)
                        }
                    } catch (_: Exception) { }
                } else {
                    Log.d("AdaptyUseCase", "Premium User not PreLoading Adapty paywall.")
                }
            }

            1 -> { // Re-read the data store unless its cached state is final
                // The emitted value is ignored. Only the store's current state decides what
                // happens.
                val store = payload as c5.q0_2
                // When store.h.q() already returns a c5.a1, the call is skipped. Otherwise
                // c5.q0_2.e runs with the store and true.
                if (store.h.q() !is c5.a1) c5.q0_2.e(store, true)
            }

            2 -> { // App foreground state / InterCom
                val inForeground = value as Boolean
                val app = payload as InterComState
                // Both global flags are written before the InterCom call, so they show the new
                // state even when that call throws.
                AdsApplicationBase.isInForeground = inForeground
                InterComState.isActive = inForeground
                try {
                    // A failed update is logged under app.tag and swallowed, so collection goes on
                    // with the next value.
                    IntercomUserUpdater.updateUserAttributes(app, inForeground)
                } catch (e: Exception) {
                    Log.e(app.tag, "InterCom Updation: ${e.message}")
                }
            }

            3 -> { // Folding feature change: animate the layout update
                val info = value as FoldingFeature
                // When d is null, the fold change is dropped and the value is not stored anywhere.
                val listener = (payload as e9.c_2).d
                if (listener != null) {
                    val layout = listener.b as e9.j_2
                    // v has to hold the new FoldingFeature before the transition starts, so that
                    // the next layout pass, forced by requestLayout, reads it.
                    layout.v = info
                    val transition: Transition = ChangeBounds()
                    transition.setDuration(300L)
                    transition.setInterpolator(PathInterpolator(0.2f, 0f, 0f, 1f))
                    // beginDelayedTransition records the current bounds, and the layout pass then
                    // animates to the new ones over 300 ms. The easing is a cubic Bézier with
                    // control points (0.2, 0) and (0, 1).
                    TransitionManager.beginDelayedTransition(layout, transition)
                    layout.requestLayout()
                }
            }

            4 -> { // Home pro tools visibility
                val hide = value as Boolean
                val frag = payload as HomeFragment
                // True hides all four pro tools and false shows all four. No other state is
                // consulted.
                if (hide) {
                    frag.binding.run {
                        fr.proTool1.visibility = android.view.View.GONE
                        fr.proTool2.visibility = android.view.View.GONE
                        fr.proTool3.visibility = android.view.View.GONE
                        fr.proTool4.visibility = android.view.View.GONE
                    }
                } else {
                    frag.binding.run {
                        fr.proTool1.visibility = android.view.View.VISIBLE
                        fr.proTool2.visibility = android.view.View.VISIBLE
                        fr.proTool3.visibility = android.view.View.VISIBLE
                        fr.proTool4.visibility = android.view.View.VISIBLE
                    }
                }
            }

            5 -> { // Main screen pro / non-pro views
                val showPro = value as Boolean
                val frag = payload as MainFragment
                frag.binding.run {
                    // False shows the non-pro card and the ad container and hides the eSign pro
                    // icon. True does the reverse.
                    if (!showPro) {
                        eSign.icPro.visibility = android.view.View.GONE
                        nonPro.root.visibility = android.view.View.VISIBLE
                        rlAdView.root.visibility = android.view.View.VISIBLE
                    } else {
                        nonPro.root.visibility = android.view.View.GONE
                        eSign.icPro.visibility = android.view.View.VISIBLE
                        rlAdView.root.visibility = android.view.View.GONE
                    }
                }
            }

            6 -> { // Profile banner visibility
                val hide = value as Boolean
                val frag = payload as ProfileFragment
                // True hides proCard directly. False never makes it visible here: it hands proCard
                // to AdHelper.showDefaultBanner, and only while the fragment has an activity.
                if (hide) {
                    frag.binding.run { proCard.root.visibility = android.view.View.GONE }
                } else {
                    frag.activity?.let {
                        AdHelper.showDefaultBanner(it, frag.binding.proCard, "ProfileFragment")
                    }
                }
            }

            7 -> {
                // The value must be an IndexedValue.
                collectAndForward(value as IndexedValue<*>)
            }

            // send suspends while the channel is full, so a slow receiver holds up the upstream
            // flow. A closed channel makes it throw.
            8 -> { // Forward every value to the channel
                (payload as SendChannel<Any?>).send(value)
            }

            9 -> { // Forward to the channel, ignoring a closed channel
                // A closed channel is ignored, so upstream collection continues after the receiver
                // goes away.
                try {
                    (payload as p8.u2_2).a.send(value as p8.o0_2)
                } catch (cause: ClosedSendChannelException) {
                }
            }

            // trySend never suspends and its result is ignored, so a value is dropped when the
            // channel is full or closed.
            10 -> {
                (payload as SendChannel<Unit>).trySend(value as Unit)
            }

            11 -> { // PDF compressor list → adapter
                val list = value as List<*>
                // An empty list keeps the progress bar shown and a non-empty one hides it. The
                // adapter is replaced on every emission either way.
                if (list.isEmpty()) AppGlobals.show((payload as CompressPDFActivity).binding.progressBar)
                else AppGlobals.hide((payload as CompressPDFActivity).binding.progressBar)
                val adapter = CompressListTask(list, null)
                (payload as CompressPDFActivity).binding.recyclerView.adapter = adapter
            }

            12 -> {
                (payload as q8.c_2).d.value = value as p8.j_2
            }

            // Any Number is converted to Float before it is passed on; for example, Int 3 becomes
            // 3.0f.
            13 -> {
                (payload as r2.h2_2).a.h((value as Number).toFloat())
            }

            14 -> {
                val state = value as tl.h0_2
                (payload as tl.d1_2).h = state
                // j works as a one-shot flag. It is cleared before c runs, so a single setting
                // triggers c only once.
                if ((payload as tl.d1_2).j) {
                    (payload as tl.d1_2).j = false
                    (payload as tl.d1_2).c()
                }
                // This runs on every emission with the new state's a.a and GENERAL, whether or not
                // c ran.
                tl.d1_2.a(payload as tl.d1_2, state.a.a, tl.x0_2.GENERAL)
            }

            15 -> { // Stylus handwriting kick-off
                // Below UPSIDE_DOWN_CAKE the emission does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    (payload as u0.p_2)
                        .k()
                        .startStylusHandwriting((payload as u0.p_2).b as View)
                }
            }

            16 -> { // Recent signatures list → adapter
                val list = value as List<*>
                // An empty list shows emptyView and hides the list; a non-empty list does the
                // reverse. A new PageAdapter is set each time, even for an empty list.
                if (list.isEmpty()) {
                    AppGlobals.hide((payload as RecentSignFragment).binding.recyclerView)
                    AppGlobals.show((payload as RecentSignFragment).binding.emptyView)
                } else {
                    AppGlobals.show((payload as RecentSignFragment).binding.recyclerView)
                    AppGlobals.hide((payload as RecentSignFragment).binding.emptyView)
                }
                (payload as RecentSignFragment).binding.recyclerView.adapter =
                    PageAdapter(list, SharedHolder(payload, list))
            }

            else -> { // App open ad loaded, or fall back to the splash timeout
                // This branch is reached by any kind above 16 or below 0. The value must be an
                // AppOpenAd or null.
                val ad = value as AppOpenAd?
                val ctx = payload as SplashForAdsActivity
                if (ad != null) {
                    // The loaded ad object itself is not passed on; only the activity and a new
                    // ActivityCallback are.
                    AppOpenAdManager.showAdIfAvailable(ctx, ActivityCallback(ctx, 14))
                    Log.d("AdHelper", "AppOpen Collected.")
                } else {
                    // lifecycleScope cancels the timeout job when the activity is destroyed.
                    ctx.lifecycleScope.launch(Dispatchers.Main) {
                        SplashTimeoutJob(6L, ctx).execute()
                    }
                }
            }
        }
    }

    /**
     * The b cast fails before anything is emitted. The a cast happens only after emit returns, so
     * if it fails the shared flow already holds the value.
     */
    private suspend fun collectAndForward(value: IndexedValue<*>) {
        // emit to the shared flow first, then pass the value on
        ((payload as af.s_2).b as MutableSharedFlow<Any?>).emit(value)
        ((payload as af.s_2).a as bc.o).z(value)
    }
}
