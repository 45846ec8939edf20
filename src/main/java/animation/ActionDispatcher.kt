/*
 * ActionDispatcher bundles many unrelated one-argument callbacks into one class. Each instance
 * stores an integer kind and two captured objects, and invoke switches on that kind to cast the
 * incoming argument and both captured objects to the types the branch expects. The branches place
 * an item, register effect disposers, fill semantics, transform layers, clip and draw content,
 * complete channels and queues, watch accessibility on resume, apply scroll deltas, remove waiters
 * under a lock, shut down a recomposer and resolve fonts. Kind 19 builds a second dispatcher of
 * kind 18, which reuses its shape and color when drawing. A kind paired with the wrong captured
 * objects only fails with a ClassCastException when invoke runs, not at construction.
 */
package animation

import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager

import androidx.lifecycle.Lifecycle

import app.actions.ResetClickAction

import app.ads.ListenerUtils

import app.cache.DrawCache

import app.callback.ValueCallback

import app.channel.BlockingSend
import app.channel.ChannelResult
import app.channel.MessageChannel
import app.channel.ProducerChannel
import app.channel.SendFailure
import app.channel.SendScope

import app.collection.ItemVector

import app.compose.ComposeDisposer
import app.compose.ComposeState
import app.compose.EntryRegistry
import app.compose.NoOpDisposer
import app.compose.ProgressSource
import app.compose.RegistryEntry
import app.compose.StateHandler
import app.compose.StateJob
import app.compose.StateListener

import app.compose.content.ClampedLambda
import app.compose.content.ColorSource
import app.compose.content.OutlineSpacing
import app.compose.content.ResetAction
import app.compose.content.SheetConfig
import app.compose.content.SheetScale
import app.compose.content.ViewCallback
import app.compose.content.ViewDisposer

import app.context.EmptyContext

import app.core.Done

import app.datastore.UpdateRequest

import app.draw.ContentDrawer
import app.draw.DrawingScope

import app.drawnode.NodeDrawScope

import app.errors.ErrorUtils

import app.flow2.EventFlow

import app.font.DefaultFontFamily
import app.font.FontRequest
import app.font.FontResolver
import app.font.GenericFamily
import app.font.LoadedFamily
import app.font.PlatformTypefaces
import app.font.ResolvedTypeface

import app.geometry.PointValue
import app.geometry.SizeValue

import app.graphics.GraphicsPath
import app.graphics.GraphicsUtils
import app.graphics.LayerScope
import app.graphics.MutableLayerScope
import app.graphics.OutlineShape
import app.graphics.PaintBrush
import app.graphics.PathOutline
import app.graphics.ShapeSource

import app.interaction.EventSource
import app.interaction.MutableEventSource
import app.interaction.UserEvent

import app.layout.AnchoredLayout
import app.layout.Insets
import app.layout.LayoutAnchor
import app.layout.LayoutInfo

import app.lock.WaiterList

import app.node.NodeHandle

import app.placement.PlaceScope
import app.placement.PlacedItem

import app.platform.AccessibilityCompat
import app.platform.AccessibilityWatcher
import app.platform.DragHandle
import app.platform.DragOwner
import app.platform.LayoutHolder
import app.platform.SizeState

import app.registry.ScrollRegistry

import app.runtime.EffectScope
import app.runtime.FloatState
import app.runtime.FrameAwaiter
import app.runtime.FrameClock
import app.runtime.RecomposeState
import app.runtime.RecomposerContext
import app.runtime.ValueSink

import app.scroll.Axis
import app.scroll.DeltaHolder
import app.scroll.PendingDelta
import app.scroll.ScrollController
import app.scroll.ScrollDefaults
import app.scroll.ScrollDispatcher
import app.scroll.ScrollRequest
import app.scroll.ScrollableNode

import app.selection.TapPosition
import app.selection.TapState

import app.semantics.SemanticsAction
import app.semantics.SemanticsActionKeys
import app.semantics.SemanticsConfig
import app.semantics.SemanticsPropertyKeys
import app.semantics.SemanticsReceiver
import app.semantics.SemanticsSetters

import app.support.ClipTransform
import app.support.UpdateQueue

import app.tasks.TaskScope
import app.tasks.TaskStart
import app.tasks.Tasks
import app.tasks.Waiter

import app.unit.IntPosition
import app.unit.LayoutDir

import java.io.File
import java.util.ArrayList
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

/**
 * Single-argument callback that runs one of several small actions, chosen by [kind],
 * on the [target] and [payload] it was created with.
 */
class ActionDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    // Builds the semantics callback (kind 7); the flag and texts are not used.
    constructor(
        enabled: Boolean,
        label: String,
        title: String,
        subtitle: String,
        resetAction: ResetAction,
        node: NodeHandle
    ) : this(7, resetAction, node)

    /**
     * The meaning of value depends on kind: a place scope, an effect scope, a semantics receiver,
     * a draw scope, a completion cause, a lifecycle event, a packed delta or a font callback. Most
     * branches return Done.VALUE, effect branches return a disposer, and the last branch returns a
     * ResolvedTypeface.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Kind 0 places the captured item at its own apparent offset, using the z-index read
            // from the payload at call time. The extra offset is zero, so (0 and mask) or (0 shl
            // 32) packs to 0 and plus leaves apparentOffset unchanged.
            0 -> {
                val scope = value as PlaceScope
                val zIndex = (payload as ZIndexHolder).zIndex.currentValue()
                val placeable = target as PlacedItem
                val offset = 0L
                PlaceScope.markPlaced(scope, placeable)
                placeable.placeAt(
                    IntPosition.plus((offset and 0xffffffffL) or (offset shl 32), placeable.apparentOffset),
                    zIndex,
                    null
                )
                Done.VALUE
            }
            // Kind 1 adds the entry to the registry's vector, marks the registry as having
            // entries, and returns a ComposeDisposer of kind 0 built from the same registry and
            // entry.
            1 -> {
                value as EffectScope
                val registry = target as EntryRegistry
                val entries: ItemVector = registry.entries
                val entry = payload as RegistryEntry
                entries.add(entry)
                registry.hasEntries.setValue(true)
                ComposeDisposer(0, registry, entry)
            }
            // Kind 2 launches a StateJob for the payload state in the captured task scope with
            // undispatched start. It records nothing that later needs undoing, so it returns a
            // NoOpDisposer.
            2 -> {
                value as EffectScope
                val start = TaskStart.UNDISPATCHED
                val job = StateJob(payload as ComposeState, null)
                Tasks.launch(target as TaskScope, null, start, job, 1)
                NoOpDisposer(0)
            }
            // Kind 3 appends the child state to the parent's children and returns disposer kind 1
            // holding both. Kind 5 does the same with the handlers list and disposer kind 3.
            3 -> {
                value as EffectScope
                val state = target as ComposeState
                val children = state.children
                val child = payload as ComposeState
                children.add(child)
                ComposeDisposer(1, state, child)
            }
            // Kind 4 does not add the listener anywhere; it only wraps state and listener in
            // disposer kind 2.
            4 -> {
                value as EffectScope
                ComposeDisposer(2, target as ComposeState, payload as StateListener)
            }
            5 -> {
                value as EffectScope
                val state = target as ComposeState
                val handlers = state.handlers
                val handler = payload as StateHandler
                handlers.add(handler)
                ComposeDisposer(3, state, handler)
            }
            // Kind 6 pairs the view with the payload function in a ViewCallback and returns it
            // wrapped in a ViewDisposer of kind 0.
            6 -> {
                value as EffectScope
                val callback = ViewCallback(target as View, payload as Function0<*>)
                ViewDisposer(callback, 0)
            }
            // Kind 7 is what the secondary constructor builds. It sets role 6 and stores a click
            // action, a ResetClickAction of kind 6 carrying the reset action and node, under the
            // click key, replacing any earlier click entry for that key.
            7 -> {
                val receiver = value as SemanticsReceiver
                SemanticsSetters.setRole(receiver, 6)
                val action = ResetClickAction(6, target as ResetAction, payload as NodeHandle)
                val clickKey = SemanticsActionKeys.click
                val semanticsAction = SemanticsAction(null, action)
                (receiver as SemanticsConfig).put(clickKey, semanticsAction)
                Done.VALUE
            }
            // Kind 8 is a layer block for a sheet. It scales the layer by the payload's progress
            // fraction and moves the pivot to the sheet's top edge, which sits at the drag offset
            // plus the layer height, measured relative to that height.
            8 -> {
                val layerScope = value as LayerScope
                val offset = ((target as SheetConfig).dragState.offsetState as FloatState).getFloat()
                val mutableScope = layerScope as MutableLayerScope
                val height = SizeValue.height(mutableScope.size)
                // A NaN offset, a NaN height or a zero height would make the pivot NaN or divide
                // by zero, so the block then sets nothing. Example: offset -100 and height 400
                // give a pivot y of (−100 + 400) / 400 = 0.75, centred horizontally at 0.5.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    // The progress source returns a boxed value, so it goes through Number before
                    // becoming a float fraction for both scale axes.
                    val fraction = ((payload as ProgressSource).current() as Number).toFloat()
                    mutableScope.setScaleX(SheetScale.scaleX(layerScope, fraction))
                    mutableScope.setScaleY(SheetScale.scaleY(layerScope, fraction))
                    mutableScope.setTransformOrigin(GraphicsUtils.transformOrigin(0.5f, (offset + height) / height))
                }
                Done.VALUE
            }
            // Kind 9 sets progress to the full value 1.0 and the description to the captured
            // string. It then stores a click action whose handler is the payload function wrapped
            // in ClampedLambda kind 1.
            9 -> {
                val receiver = value as SemanticsReceiver
                val key = SemanticsPropertyKeys.progress
                val property = SemanticsSetters.properties[9]
                key.assign(receiver, 1.0f)
                SemanticsSetters.setDescription(target as String, receiver)
                val clamped = ClampedLambda(1, payload as Function0<*>)
                val clickKey = SemanticsActionKeys.click
                val semanticsAction = SemanticsAction(null, clamped)
                (receiver as SemanticsConfig).put(clickKey, semanticsAction)
                Done.VALUE
            }
            // Kind 10 draws content clipped by a horizontal band around the start inset, widened
            // by the outline gap on both sides. The band runs from y = −height/2 to height/2, so
            // it straddles the canvas's top edge.
            10 -> {
                val drawer = value as ContentDrawer
                val size = ((target as SizeState).get() as SizeValue).packed
                val width = SizeValue.width(size)
                // With a zero or negative measured width there is no band to clip, so content is
                // drawn without saving or clipping the canvas.
                if (width > 0.0f) {
                    val gap = OutlineSpacing.gap
                    val drawScope = drawer as NodeDrawScope
                    val gapPx = drawScope.toPx(gap)
                    // startPx is the start inset in pixels minus one gap. Example: inset 16px and
                    // gap 4px give startPx 12; with width 40, right = 4·2 + 40 + 12 = 60.
                    val startPx = drawScope.toPx((payload as Insets).start(drawScope.layoutDirection)) - gapPx
                    val two = 2f
                    var right = gapPx * two + (width + startPx)
                    val layoutDirection = drawScope.layoutDirection
                    val canvasScope = drawScope.canvasScope
                    // In left-to-right layout the band starts at startPx, clamped to 0 when
                    // negative. In right-to-left layout it is mirrored against the canvas width:
                    // with canvas 300 and the numbers above, left = 300 − 60 = 240.
                    val left = when (layoutDirection) {
                        LayoutDir.Rtl -> SizeValue.width(canvasScope.sizeValue()) - right
                        else -> if (startPx < 0.0f) 0.0f else startPx
                    }
                    // In right-to-left layout the right edge is mirrored from the clamped start:
                    // 300 − 12 = 288, so the band is 240..288, the mirror of 12..60.
                    when (drawScope.layoutDirection) {
                        LayoutDir.Rtl -> right =
                            SizeValue.width(canvasScope.sizeValue()) - (if (!(startPx < 0.0f)) startPx else 0.0f)
                        else -> {}
                    }
                    val height = SizeValue.height(size)
                    val top = -height / two
                    val bottom = height / two
                    val context = canvasScope.drawContext
                    // The context's size is captured before clipping so that the finally block can
                    // pass it back together with the context.
                    val previousSize = context.currentSize()
                    context.canvas().save()
                    // Draw the content with the outline gap clipped out, then restore the canvas.
                    try {
                        (context.transform as ClipTransform).clipRect(left, top, right, bottom, 0)
                        drawScope.drawContent()
                    } finally {
                        com.google.android.gms.internal.measurement.a_2.o(context, previousSize)
                    }
                } else {
                    (drawer as NodeDrawScope).drawContent()
                }
                Done.VALUE
            }
            // Kind 11 stores a new AnchoredLayout of the payload anchor and incoming layout info
            // in the holder's state, replacing whatever layout was there before.
            11 -> {
                val layoutInfo = value as LayoutInfo
                val anchored = AnchoredLayout(payload as LayoutAnchor, layoutInfo)
                (target as LayoutHolder).layoutState.setValue(anchored)
                Done.VALUE
            }
            // Kind 12 reacts only to a name equal to the captured file's name; a null name never
            // matches. On a match it sends Done into the producer's channel. It first tries
            // trySend and blocks only when that returns a SendFailure. It returns Done in every
            // case.
            12 -> {
                val matches = (value as String?) == (target as File).name
                val done = Done.VALUE
                if (matches) {
                    val producer = (payload as SendScope) as ProducerChannel
                    val result = producer.channel.trySend(done)
                    if (result !is SendFailure) {
                        result as Done
                    } else {
                        // The channel is full: fall back to a blocking send.
                        val send = BlockingSend(producer, null)
                        val outcome = (Tasks.block(EmptyContext.INSTANCE, send) as ChannelResult).holder
                    }
                }
                done
            }
            // Kind 13 is a completion handler. It runs the cancellation callback with the cause,
            // closes the message channel with that cause, then drains the channel and fails every
            // pending UpdateRequest's acknowledgement.
            13 -> {
                val cause = value as Throwable?
                (target as CancellationCallback).invoke(cause)
                val queue = payload as UpdateQueue
                (queue.messages as MessageChannel).close(false, cause)
                var done: Done
                var handled: Done?
                // Fail every update that is still waiting in the queue.
                do {
                    // Each pass polls one message. A missing element gives null, which leaves
                    // handled null and ends the loop, so an empty channel ends the loop on the
                    // first pass.
                    val message = ChannelResult.getOrNull((queue.messages as MessageChannel).poll())
                    done = Done.VALUE
                    if (message != null) {
                        val request = message as UpdateRequest
                        // A null cause means the scope completed without an error, so waiters get
                        // a descriptive CancellationException instead. A non-null cause is passed
                        // through unchanged.
                        val error = if (cause == null)
                            CancellationException("DataStore scope was cancelled before updateData could complete")
                        else
                            cause
                        request.ack.fail(error)
                        handled = done
                    } else {
                        handled = null
                    }
                } while (handled != null)
                done
            }
            // Kinds 14 and 15 draw the node's content first and then stroke or fill a path over it
            // with the payload brush, so the path appears on top. Kind 14 takes the path from an
            // outline, and kind 15 receives the path itself.
            14 -> {
                val drawScope = value as NodeDrawScope
                drawScope.drawContent()
                DrawingScope.drawPathDefaults(drawScope, (target as PathOutline).path, payload as PaintBrush, 0.0f, null, 60)
                Done.VALUE
            }
            15 -> {
                val drawScope = value as NodeDrawScope
                drawScope.drawContent()
                DrawingScope.drawPathDefaults(drawScope, target as GraphicsPath, payload as PaintBrush, 0.0f, null, 60)
                Done.VALUE
            }
            // Kind 16 ignores the completion cause and emits the captured event without
            // suspending. The result of tryEmit is not checked, so an event that cannot be
            // buffered is dropped.
            16 -> {
                value as Throwable?
                ((target as EventSource) as MutableEventSource).tryEmit(payload as UserEvent)
                Done.VALUE
            }
            // Kind 17 is a lifecycle observer that acts only on ON_RESUME; every other event
            // returns at once. Each watcher's state is copied from the manager before the watcher
            // is registered, so it holds the current value even if no change callback arrives
            // later.
            17 -> {
                if ((value as Lifecycle.Event?) == Lifecycle.Event.ON_RESUME) {
                    val watcher = target as AccessibilityWatcher
                    val manager = payload as AccessibilityManager
                    watcher.enabledState.setValue(manager.isEnabled)
                    manager.addAccessibilityStateChangeListener(watcher)
                    val touchWatcher = watcher.touchWatcher
                    if (touchWatcher != null) {
                        touchWatcher.state.setValue(manager.isTouchExplorationEnabled)
                        manager.addTouchExplorationStateChangeListener(touchWatcher)
                    }
                    // The services watcher is set up only on API 33 and later, and only when it
                    // exists. The touch exploration watcher is optional but has no API check.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val servicesWatcher = watcher.servicesWatcher
                        if (servicesWatcher != null) {
                            servicesWatcher.state.setValue(AccessibilityWatcher.isServiceEnabled(manager))
                            AccessibilityCompat.addServicesListener(manager, ListenerUtils.wrap(servicesWatcher))
                        }
                    }
                }
                Done.VALUE
            }
            // Kind 18 reads the color on every draw, so a changed color source shows on the next
            // frame without rebuilding the outline.
            18 -> {
                val drawScope = value as DrawingScope
                val color = (payload as ColorSource).color()
                GraphicsUtils.drawOutline(drawScope, target as OutlineShape, color)
                Done.VALUE
            }
            // Kind 19 builds the outline once from the cache's current size and layout direction,
            // then registers a kind 18 dispatcher as the draw-behind block. Shape work happens
            // here, while the color is read on each draw.
            19 -> {
                val cache = value as DrawCache
                val size = cache.params.sizeValue()
                val layoutDirection = cache.params.layoutDirection
                val outline = (target as ShapeSource).createOutline_Pq9zytI(size, layoutDirection, cache)
                val drawOutline = ActionDispatcher(18, outline, payload as ColorSource)
                cache.drawBehind(DrawBlock(drawOutline, 7))
            }
            // Kind 20 is a tap handler. It runs the captured function first, then records the
            // tap's packed position in the tap state, so the function runs before the new position
            // is stored.
            20 -> {
                val position = (value as PointValue).packed
                (target as Function0<*>).invoke()
                val tap = TapPosition(position)
                (payload as TapState).position.setValue(tap)
                Done.VALUE
            }
            // Kind 21 ignores the completion cause and removes the request from the registry's
            // vector, whichever way the owning work ended.
            21 -> {
                value as Throwable?
                ((target as ScrollRegistry).requests as ItemVector).remove(payload as ScrollRequest)
                Done.VALUE
            }
            // Kind 22 takes one component of a packed delta: vertical uses the low 32 bits and
            // horizontal the high 32 bits, reinterpreted as a float. Example: x = 3f in the high
            // half and y = 5f in the low half gives 5f when vertical. Scaling by 1.0 leaves the
            // delta unchanged.
            22 -> {
                val delta = (value as DeltaHolder).packed
                val controller = payload as ScrollController
                val scaled = PointValue.times(delta, 1.0f)
                val orientation = controller.orientation
                val noOpScope = ScrollDefaults.noOpScope
                // Take the component of the delta along the scroll axis.
                val axisDelta = Float.fromBits(
                    (if (orientation == Axis.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                )
                val dragState = (target as DragHandle).state
                val owner = dragState.owner as DragOwner
                // The coerced delta is written as the owner's offset, not added to it, and
                // velocity is reset to 0 at the same time.
                val coerced = dragState.coerce(axisDelta)
                val ownerState = owner.state
                (ownerState.offsetState as FloatState).setFloat(coerced)
                (ownerState.velocityState as FloatState).setFloat(0.0f)
                Done.VALUE
            }
            // Kind 23 copies the delta with one component set to 0, the component depending on the
            // node's orientation, and passes the copy to the dispatcher with source 1.
            23 -> {
                val delta = (value as DeltaHolder).packed
                val axisDelta = if ((payload as ScrollableNode).orientation == Axis.Horizontal)
                    PointValue.copyWith(0.0f, 1, delta)
                else
                    PointValue.copyWith(0.0f, 2, delta)
                (target as ScrollDispatcher).dispatch(1, axisDelta)
                Done.VALUE
            }
            // Kind 24 ignores the frame time. It reads the accumulated amount and zeroes it before
            // calling the consumer, so anything added to pending.amount during that call is kept
            // for the next frame rather than wiped.
            24 -> {
                (value as Number).toLong()
                val pending = target as PendingDelta
                val amount = pending.amount
                pending.amount = 0.0f
                (payload as Function1<Float, *>).invoke(amount)
                Done.VALUE
            }
            // Kind 25 removes the awaiter under the clock's lock. When no awaiters remain, it also
            // resets the counter to 0, so the count and the list change together for other holders
            // of the same lock.
            25 -> {
                value as Throwable?
                val clock = target as FrameClock
                val lock = clock.lock
                val awaiter = payload as FrameAwaiter
                synchronized(lock) {
                    clock.awaiters.remove(awaiter)
                    if (clock.awaiters.isEmpty()) {
                        clock.awaiterCount.set(0)
                    }
                }
                Done.VALUE
            }
            // Kind 26 removes the waiter under the list's lock. ArrayList.remove matches by
            // equality and does nothing when the waiter is already gone.
            26 -> {
                value as Throwable?
                val list = target as WaiterList
                val lock = list.lock
                val waiter = payload as Waiter
                synchronized(lock) {
                    (list.waiters as ArrayList<Any?>).remove(waiter)
                }
                Done.VALUE
            }
            // Kind 27 records the recomposer's close cause and moves its state flow to ShutDown,
            // both inside the state lock.
            27 -> {
                var cause = value as Throwable?
                val context = target as RecomposerContext
                val lock = context.stateLock
                var closeCause = payload as Throwable?
                synchronized(lock) {
                    // A cancellation cause is dropped, and any other non-null cause is attached to
                    // the existing close cause as suppressed. Example: close cause IOException
                    // with an IllegalStateException gives IOException with the other suppressed;
                    // with a CancellationException it gives IOException alone.
                    if (closeCause != null) {
                        if (cause != null) {
                            if (cause is CancellationException) {
                                cause = null
                            }
                            if (cause != null) {
                                ErrorUtils.addSuppressed(closeCause, cause)
                            }
                        }
                    } else {
                        closeCause = null
                    }
                    context.closeCause = closeCause
                    val stateFlow: EventFlow = context.stateFlow
                    val shutDown = RecomposeState.ShutDown
                    stateFlow.update(null, shutDown)
                }
                Done.VALUE
            }
            // Kind 28 passes the value to the sink first, then to the optional callback, which is
            // skipped when null.
            28 -> {
                (target as ValueSink).accept(value)
                val callback = payload as ValueCallback?
                if (callback != null) {
                    callback.onValue(value)
                }
                Done.VALUE
            }
            else -> {
                // Any other kind resolves the requested font synchronously and never calls the
                // async callback it receives. A null or default family gives the default typeface,
                // a generic family a named one, and a loaded family its own typeface, each marked
                // true.
                val onAsyncLoaded = value as Function1<*, *>
                val resolver = target as FontResolver
                val request = payload as FontRequest
                val loaderHolder = resolver.loaderHolder
                val family = request.family
                val isDefault = if (family == null) true else family is DefaultFontFamily
                val typefaces = loaderHolder.loader as PlatformTypefaces
                val style = request.style
                val weight = request.weight
                val resolved: ResolvedTypeface? = when {
                    isDefault -> ResolvedTypeface(typefaces.createDefault(weight, style), true)
                    family is GenericFamily -> ResolvedTypeface(typefaces.createNamed(family, weight, style), true)
                    family is LoadedFamily -> ResolvedTypeface(family.holder.typeface as Typeface, true)
                    else -> null
                }
                // Any family type outside those three leaves resolved null and ends in this
                // exception instead of returning.
                if (resolved == null) {
                    throw IllegalStateException("Could not load font")
                }
                resolved
            }
        }
    }
}
