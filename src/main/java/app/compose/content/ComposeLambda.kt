/*
 * Packs many unrelated composable, measure, draw, gesture and paging callbacks into one
 * two-argument function object. The constructor stores a selector and two captured values, and
 * invoke casts p1, p2 and the captured values to the types that selector's branch expects.
 * Composable branches take a Composer and a changed-flags int, then either skip or emit nodes and
 * call other composables. Selector 10 builds a selector 9 instance and composes it as its content.
 * Other branches return a measure result, update a Ref.FloatRef accumulator for scrolling or
 * dragging, or route events and hints. A constructor whose values don't match its branch's casts
 * fails at the first cast when invoked.
 */
package app.compose.content

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import changes.DeactivateOperation
import checks.Preconditions
import components.ContentProvider
import components.EffectLambda
import components.SlotLambda
import components.TransitionScope
import drag.DragHandler
import gestures.GestureState
import gestures.OffsetEvent
import gestures.ScrollableState
import graphics.Canvas
import helpers.NodeHelpers
import input.PointerPosition
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layers.GraphicsLayer
import layout.Arrangements
import layout.ContentPadding
import layout.HorizontalArrangement
import layout.RowPolicies
import layout.RowScopeImpl
import lazyitems.CachedItem
import lazyitems.ItemProvider
import lazyitems.ItemScope
import lazyitems.LazyContentFactory
import lazyitems.LazyItems
import lazyitems.LazyMeasureScope
import measure.ActiveNode
import measure.LayoutMeasurer
import measure.MeasureBlock
import menus.MenuHost
import modifiers.ModifierContext
import navcompose.ComposeDestination
import navcompose.ContentHolder
import navigation.MessageEvent
import node.Coordinator
import node.DrawBlock
import node.NodeSetters
import node.ObserverCallbacks
import node.Owners
import offsets.OffsetResult
import paging.LoadState
import paging.LoadType
import paging.ViewportHint
import palette.PaletteSpec
import platform.AndroidViewsHost
import platform.SemanticsFilter
import popup.PopupHost
import popup.PopupLambdas
import popup.PopupMeasurePolicy
import popup.PositionCallback
import rects.RectHolder
import registry.SparseArrayHolder
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerHelper
import runtime.ComposerImpl
import runtime.FloatStateHolder
import runtime.MutableStateHolder
import runtime.RuntimeErrors
import screens.ScreenHost
import scrolling.ScrollSpec
import semantics.OwnerSlot
import semantics.SemanticsModifiers
import slots.SlotContent
import slots.SlotHost
import slots.SlotScope
import staggered.GridSlots
import staggered.GridState
import state.ScreenState
import tracking.RectTracking
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot
import units.DpValue
import units.LayoutDirection
import units.PixelDensity
import visuals.Drawing

/**
 * Two-argument lambda whose behaviour is chosen by [selector].
 */
class ComposeLambda(
    val selector: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Selector 6 keeps the scope as first and the provider as second, the order its branch casts
     * them in.
     */
    constructor(slotScope: SlotScope, provider: ContentProvider) : this(6, slotScope, provider)

    /**
     * Selector 18 keeps the padding as first and the arrangement as second, which is what the
     * column calculation reads.
     */
    constructor(padding: ContentPadding, gridState: GridState, arrangement: HorizontalArrangement) : this(18, padding, arrangement)

    /**
     * Reorders its arguments into the primary order, taking the selector from the third parameter.
     */
    constructor(first: Any?, flags: Int, selector: Int, second: Any?) : this(selector, first, second)

    /**
     * Selector 2 takes the scope as first and the content lambda as second, the reverse of this
     * constructor's parameter order.
     */
    constructor(content: Function3<Any?, Any?, Any?, Any?>, scope: ContentScope) : this(2, scope, content)

    /**
     * p1 and p2 mean different things per branch: a Composer and changed flags for composable
     * branches, and positions, deltas, load states or canvases for the rest. Branches that compute
     * nothing return Unit, and any selector not listed falls into the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (selector) {
            0 -> {
                val composer = p1 as Composer
                // The group is skipped only when the low two bits of the flags are exactly 2 and
                // the composer allows skipping. For example, flags 6 (binary 110) can skip, while
                // flags 7 (binary 111) always run the body.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The modifier is built from the root modifier, MaterialSizes.minWidth and
                // minHeight, and the captured ContentPadding. It is then materialized before the
                // node starts.
                val modifier = androidx.compose.foundation.layout.c_2.h(
                    androidx.compose.foundation.layout.d_2.a(MaterialSizes.minWidth, MaterialSizes.minHeight, ModifierRoot.INSTANCE),
                    first as ContentPadding
                )
                // The row measure policy comes from the shared row arrangement and alignment and
                // is installed on the node below.
                val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.rowArrangement, Alignments.rowAlignment, composer, 54)
                val impl = composer as ComposerImpl
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(modifier, composer)
                val factory = NodeSetters.nodeFactory
                // Node emission order matters. startNode comes first, then createNode when
                // inserting or useNode when reusing, then the setters. Content composed after the
                // setters becomes this node's children, and end(true) closes the node opened here.
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposerHelper.updateNode(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                ComposerHelper.updateNode(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written only on first insertion or when the remembered value
                // differs, so a recomposition with the same hash skips that setter.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    NodeHelpers.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposerHelper.updateNode(composer, materialized, NodeSetters.setModifier)
                (second as Function3<Any?, Any?, Any?, Any?>).invoke(RowScopeImpl.INSTANCE, composer, 6)
                impl.end(true)
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Delegates to NavigationItems.itemContent with the captured style and content,
                // passing 0 as its changed flags.
                NavigationItems.itemContent((first as ItemStyle).style, second as Function2<Any?, Any?, Any?>, composer, 0)
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Runs the captured three-argument content with the captured scope as its first
                // argument and 0 as flags.
                val scope = first as ContentScope
                (second as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, 0)
                return Unit
            }
            3 -> {
                // p1 and p2 are the horizontal and vertical values. Both are written into the
                // ScrollSpec float states, and the horizontal one is also stored in the captured
                // FloatRef.
                val horizontal = (p1 as Number).toFloat()
                val vertical = (p2 as Number).toFloat()
                val offsets = (first as ScrollSpec).offsets
                (offsets.horizontal as FloatStateHolder).setFloatValue(horizontal)
                (offsets.vertical as FloatStateHolder).setFloatValue(vertical)
                (second as Ref.FloatRef).element = horizontal
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Changed flags come from ComposerHelper.updateChangedFlags with a fixed argument,
                // not from p2.
                val changed = ComposerHelper.updateChangedFlags(1)
                (first as SlotContent).render(second as SlotScope, composer, changed)
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Changed flags are again derived from a fixed value. The captured content is
                // hosted inside the captured slot scope.
                val changed = ComposerHelper.updateChangedFlags(385)
                val content = second as ComposableLambda
                SlotHost.host(first as SlotScope, content, composer, changed)
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                // shouldExecute receives the low flag bit and whether the low two bits differ from
                // 2. For example, flags 2 give bit 0 and changed false, and flags 3 give bit 1 and
                // changed true. When it returns false, the group is skipped.
                val changed = (intValue and 3) != 2
                val flag = intValue and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flag, changed)) {
                    val provider = second as ContentProvider
                    val slotScope = first as SlotScope
                    // Wraps a SlotLambda over the provider and scope through
                    // ComposableLambdas.remember under a constant key, then composes it inside
                    // SlotHost.host.
                    SlotHost.host(
                        slotScope,
                        ComposableLambdas.remember(1156688164, SlotLambda(3, provider, slotScope), impl),
                        impl,
                        384
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                // The tracked rect is updated with the pointer position first. The packed offset
                // is then sent as an OffsetEvent only when an event channel exists; with events
                // null, the offset goes nowhere.
                val position = p1 as PointerPosition
                val offset = (p2 as OffsetResult).packedValue
                RectTracking.update(first as RectHolder, position)
                val events = (second as GestureState).events
                if (events != null) {
                    events.send(OffsetEvent(offset))
                }
                return Unit
            }
            8 -> {
                // p1 is a running total, and the FloatRef holds how much of it is already
                // accounted for, so only the difference is consumed. For example, with previous 10
                // and p1 25, consume(15) is called; if it returns 12, the ref becomes 22.
                val available = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val ref = first as Ref.FloatRef
                val previous = ref.element
                ref.element = (second as ScrollableState).consume(available - previous) + previous
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                val changed = (intValue and 3) != 2
                val flag = intValue and 1
                val impl = composer as ComposerImpl
                // This is the content that selector 10 builds: it calls the captured content with
                // the captured b_2 value as receiver, only when shouldExecute allows.
                if (impl.shouldExecute(flag, changed)) {
                    (first as ComposableLambda).invoke(second as androidx.compose.foundation.layout.b_2, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                // Measures a subcomposed layout. The captured content is wrapped in a selector 9
                // ComposeLambda bound to a b_2 built from this measurer and constraints,
                // subcomposed under slot id Unit, and the resulting list goes to the captured
                // MeasureBlock, whose result is returned.
                val measurer = p1 as LayoutMeasurer
                val constraints = (p2 as DpValue).value
                val boxScope = androidx.compose.foundation.layout.b_2(measurer, constraints)
                val content = second as ComposableLambda
                val inner = ComposeLambda(9, content, boxScope)
                val list = measurer.subcompose(Unit, ComposableLambda(inner, true, -1945019079))
                return (first as MeasureBlock).measure(measurer, list, constraints)
            }
            11 -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                val changed = (3 and intValue) != 2
                val flag = intValue and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flag, changed)) {
                    val factory = first as LazyContentFactory
                    // The item provider is fetched from the factory again on every execution of
                    // this branch, so the count and keys below reflect its current value.
                    val provider = factory.itemProvider.invoke() as ItemProvider
                    val item = second as CachedItem
                    var index = item.index
                    val count = provider.itemCount()
                    val key = item.key
                    // The cached index is stale when it is out of range or points at another key
                    if (index >= count || !provider.getKey(index).equals(key)) {
                        // Falls back to a lookup by key, and the cached index is updated only when
                        // the key is found. For example, cached index 5 with 3 items and the key
                        // now at 1 gives index 1. A missing key leaves the cache untouched and
                        // gives -1.
                        index = provider.indexOf(key)
                        if (index != -1) {
                            item.index = index
                        }
                    }
                    // Found and missing items open replace groups with different keys, so the
                    // composer keeps the two cases as distinct groups. A missing item composes an
                    // empty group.
                    if (index != -1) {
                        impl.startReplaceGroup(-660404355)
                        LazyItems.itemContent(provider, factory.stateHolder, index, item.key, impl, 0)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-660169871)
                        impl.end(false)
                    }
                    // The EffectLambda is recreated only when the item instance changed or nothing
                    // is remembered yet. The disposable effect is keyed on the item's key.
                    val itemChanged = impl.changedInstance(item)
                    var effect = impl.rememberedValue()
                    if (itemChanged || effect === ComposerConstants.EMPTY) {
                        effect = EffectLambda(item, 24)
                        impl.updateRememberedValue(effect)
                    }
                    ComposerHelper.disposableEffect(key, effect as Function1<Any?, Any?>, impl)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val measurer = p1 as LayoutMeasurer
                val constraints = (p2 as DpValue).value
                val factory = first as LazyContentFactory
                // Builds a LazyMeasureScope over the factory and measurer. The unwrapped
                // constraints are boxed again as DpValue, because the captured measure function
                // receives them that way, and its result is returned.
                val scope = LazyMeasureScope(factory, measurer)
                val boxedConstraints = DpValue(constraints)
                return (second as Function2<Any?, Any?, Any?>).invoke(scope, boxedConstraints)
            }
            13 -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                val changed = (intValue and 3) != 2
                val flag = intValue and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flag, changed)) {
                    (first as ComposableLambda).invoke(second as ItemScope, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The holder's content receives the MessageEvent as its argument, with 0 as flags.
                val content = (first as ContentHolder).content
                content.invoke(second as MessageEvent, composer, 0)
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = ComposerHelper.updateChangedFlags(1)
                // Renders the captured palette with the captured collection. Changed flags are
                // derived from a fixed value.
                Drawing.render(first as PaletteSpec, second as Collection<*>, composer, changed)
                return Unit
            }
            16 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val content = second as ComposableLambda
                // Shows the captured content through MenuHost, with the ModifierContext as first
                // argument.
                MenuHost.show(first as ModifierContext, content, composer, 0)
                return Unit
            }
            17 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val entry = first as MessageEvent
                // The entry's destination must be a ComposeDestination. Its content receives the
                // transition scope, the entry itself and the composer.
                val destination = entry.destination as ComposeDestination
                destination.content.invoke(second as TransitionScope, entry, composer, 0)
                return Unit
            }
            18 -> {
                // Computes three column slots for a staggered grid. It rejects an unbounded width,
                // subtracts horizontal padding and two spacing gaps, splits the rest into three
                // sizes, and lets the arrangement compute positions.
                val density = p1 as PixelDensity
                val constraints = (p2 as DpValue).value
                // Int.MAX_VALUE marks an unbounded width, which can't be split into columns, so an
                // IllegalArgumentException is thrown.
                if (DpValue.maxWidth(constraints) == Int.MAX_VALUE) {
                    Preconditions.throwIllegalArgument("LazyVerticalStaggeredGrid's width should be bound by parent.")
                }
                // Start and end padding are resolved for Ltr, and the arrangement below also
                // receives Ltr.
                val direction = LayoutDirection.Ltr
                val padding = first as ContentPadding
                val startPadding = androidx.compose.foundation.layout.c_2.e(padding, direction)
                val horizontalPadding = androidx.compose.foundation.layout.c_2.d(padding, direction) + startPadding
                val width = DpValue.maxWidth(constraints) - density.roundToPx(horizontalPadding)
                val arrangement = second as HorizontalArrangement
                // Three columns have two gaps between them, hence the spacing is multiplied by 2.
                val available = width - density.roundToPx(arrangement.getSpacing_D9Ej5fM()) * 2
                // For example, maxWidth 330 with padding rounding to 12 px gives width 318. With
                // spacing 8 px, 302 remain, so cellSize is 100, remainder is 2, and sizes are
                // [101, 101, 100].
                val cellSize = available / 3
                val remainder = available % 3
                // Three columns; the remainder goes to the leading columns
                val sizes = IntArray(3)
                for (column in 0 until 3) {
                    // Any negative available width yields all zeros. Below -2 this comes through
                    // the clamp. At -2 and -1, truncating division gives cellSize 0 with a
                    // negative remainder, so no column gets the extra pixel.
                    sizes[column] = if (cellSize < 0) 0 else (if (column < remainder) 1 else 0) + cellSize
                }
                val positions = IntArray(3)
                // The arrangement fills positions from the sizes within the padded width, and both
                // arrays form the returned GridSlots.
                arrangement.arrange(density, width, sizes, LayoutDirection.Ltr, positions)
                return GridSlots(positions, sizes)
            }
            19 -> {
                // The FloatRef holds the position reached so far, so only the distance to p1 is
                // scrolled, and the ref advances by what scrollBy consumed. For example, with ref
                // 10 and target 30, scrollBy(20) consuming 15 leaves the ref at 25.
                val target = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val ref = first as Ref.FloatRef
                val delta = target - ref.element
                val consumed = (second as DragHandler).scrollScope.scrollBy(delta)
                ref.element += consumed
                return Unit
            }
            20 -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                val changed = (3 and intValue) != 2
                val flag = intValue and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flag, changed)) {
                    // Content sits in a reusable group keyed by the ActiveNode's active flag, so
                    // flipping the flag changes the group's key.
                    val value = (first as ActiveNode).active.value as Boolean
                    val booleanValue: Boolean = value
                    impl.startReusableGroup(value)
                    // changed stores the flag in the slot table. When inactive, a false result
                    // means it was already inactive last time, and the group is simply skipped.
                    val activeChanged = impl.changed(booleanValue)
                    if (booleanValue) {
                        (second as Function2<Any?, Any?, Any?>).invoke(impl, 0)
                    } else {
                        // Inactive content: deactivate the group instead of composing it
                        if (impl.groupNodeCount != 0) {
                            // Deactivation has to happen before this group emits any node;
                            // otherwise composition stops with a runtime error.
                            RuntimeErrors.runtimeError("No nodes can be emitted before calling dactivateToEndGroup")
                        }
                        // While inserting, the group is new and has nothing to deactivate, so
                        // nothing is recorded.
                        if (!impl.inserting) {
                            if (!activeChanged) {
                                impl.skipGroup()
                            } else {
                                // For a group that just became inactive, a DeactivateOperation is
                                // pushed onto the change list and pending invalidations between
                                // the group's start and end are removed. The reader then moves
                                // past the group without composing it.
                                val reader = impl.reader
                                val start = reader.currentGroup
                                val end = reader.currentEnd
                                val writer = impl.changeListWriter
                                writer.realizeOperationLocation(false)
                                val changeList = writer.changeList
                                changeList.operations.push(DeactivateOperation.INSTANCE)
                                RuntimeErrors.removeInvalidations(impl.invalidations, start, end)
                                impl.reader.skipToGroupEnd()
                            }
                        }
                    }
                    // Leaving the group that started reuse ends reuse mode: reusingGroup goes back
                    // to -1 and reusing to false.
                    if (impl.reusing && impl.reader.parent == impl.reusingGroup) {
                        impl.reusingGroup = -1
                        impl.reusing = false
                    }
                    impl.end(false)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                // PREPEND hints go to the first LoadState, and every other load type goes to the
                // second. The hint field is overwritten even with null, but only a non-null hint
                // is offered to the queue.
                val prepend = p1 as LoadState
                val append = p2 as LoadState
                val loadType = first as LoadType
                val viewportHint = second as ViewportHint?
                if (loadType == LoadType.PREPEND) {
                    prepend.hint = viewportHint
                    if (viewportHint != null) {
                        prepend.queue.offer(viewportHint)
                    }
                } else {
                    append.hint = viewportHint
                    if (viewportHint != null) {
                        append.queue.offer(viewportHint)
                    }
                }
                return Unit
            }
            22 -> {
                val canvas = p1 as Canvas
                val layer = p2 as GraphicsLayer
                val coordinator = first as Coordinator
                // Only an attached node draws. It records the canvas and layer, then runs the
                // DrawBlock under the owner's snapshot observer with
                // ObserverCallbacks.onLayerUpdate as the change callback. drawSkipped tells
                // whether this pass drew.
                if (coordinator.layoutNode.isAttached()) {
                    coordinator.canvas = canvas
                    coordinator.graphicsLayer = layer
                    val snapshotObserver = (Owners.requireOwner(coordinator.layoutNode) as AndroidViewsHost).snapshotObserver
                    val layerScope = Coordinator.layerScope
                    snapshotObserver.observeReads(coordinator, ObserverCallbacks.onLayerUpdate, second as DrawBlock)
                    coordinator.drawSkipped = false
                } else {
                    coordinator.drawSkipped = true
                }
                return Unit
            }
            23 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = ComposerHelper.updateChangedFlags(1)
                AndroidCompositionLocals_androidKt.a(first as AndroidViewsHost, second as ComposableLambda, composer, changed)
                return Unit
            }
            24 -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                val changed = (3 and intValue) != 2
                val flag = intValue and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flag, changed)) {
                    // Builds the popup node's modifier: semantics on the root modifier, the
                    // remembered PositionCallback, and an alpha of 1 or 0. Alpha 0 keeps the popup
                    // invisible while the host cannot calculate its position.
                    val modifier = SemanticsModifiers.semantics(ModifierRoot.INSTANCE, false, PopupLambdas.semanticsBlock)
                    val popupHost = first as PopupHost
                    // The PositionCallback is rebuilt only when the PopupHost instance changes or
                    // nothing is remembered yet.
                    val hostChanged = impl.changedInstance(popupHost)
                    var callback = impl.rememberedValue()
                    if (hostChanged || callback === ComposerConstants.EMPTY) {
                        callback = PositionCallback(popupHost, 1)
                        impl.updateRememberedValue(callback)
                    }
                    val positioned = Drawing.alpha(
                        androidx.compose.ui.layout.a_2.e(modifier, callback as Function1<Any?, Any?>),
                        if (popupHost.canCalculatePosition) 1.0f else 0.0f
                    )
                    // The content lambda is read from the state holder at composition time, so the
                    // holder's current value is what gets composed as the node's children.
                    val content = (second as MutableStateHolder).value as Function2<Any?, Any?, Any?>
                    val measurePolicy = PopupMeasurePolicy.INSTANCE
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(positioned, impl)
                    val factory = NodeSetters.nodeFactory
                    // Follows the same node emission order as selector 0, with PopupMeasurePolicy
                    // as the measure policy.
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposerHelper.updateNode(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposerHelper.updateNode(impl, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeHelpers.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposerHelper.updateNode(impl, materialized, NodeSetters.setModifier)
                    content.invoke(impl, 0)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                // Stores p2 under key p1 unless the filter's ids already contain its id. After
                // each put, trySend signals the updates channel without suspending.
                val key = (p1 as Number).toInt()
                val value = p2 as OwnerSlot
                if (!(first as SemanticsFilter).ids.has(value.id)) {
                    val holder = second as SparseArrayHolder
                    holder.put(key, value)
                    holder.updates.trySend(Unit)
                }
                return Unit
            }
            else -> {
                // Any selector outside 0 to 25 lands here and renders ScreenHost content with the
                // ScreenState and the s_2 value, with flags from a fixed value.
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = ComposerHelper.updateChangedFlags(1)
                ScreenHost.content(first as ScreenState, second as androidx.lifecycle.s_2, composer, changed)
                return Unit
            }
        }
    }
}
