/*
 * Bundles many unrelated one-shot actions into a single Function0 whose invoke switches on kind
 * and casts the two captured arguments, obj and extra, to whatever that branch needs. The branches
 * share no state with each other; each reaches only the objects it was given. Branches range from
 * listener removal and preference lookup to layout placement, accessibility scroll reporting and
 * text handle positioning. Most return Unit, while some return a created object, a lookup result
 * or a position.
 */
package ui.access

import accessibility.AccessibilityCompat
import accessibility.AccessibilityObserver
import accessibility.ScrollSpec
import android.content.Context
import android.os.Build
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityManager
import app.ads.ListenerUtils
import app.compose.content.AnchorChange
import app.compose.content.AnchorPair
import app.compose.content.AnchorValue
import app.compose.content.SheetConfig
import app.compose.content.SheetCoroutine
import app.compose.content.SheetValue
import app.main.ColorSchemeHolder
import app.state.MultiKindHolder
import app.util2.VariantHolder
import channels.ChannelSender
import collection.NodeVector
import core.ActivityShareBinding
import core.SizeConversions
import coroutines.CoroutineBuilders
import coroutines.CoroutineScope
import datastore.StoreName
import element.ModifierElementNode
import errors.ErrorDispatcher
import focus.LayoutOwner2
import geometry.Bounds
import geometry.NodeOffset
import input.EventWriter
import input.LayoutEntryList
import items.ItemIndexer
import items.MutableValue
import items.ValueUpdater
import kotlin.jvm.internal.Ref
import mathutil.MathUtils
import messaging.MessageChannel
import messaging.MessageEvent
import modifier.ModifierContext
import modifier.ModifierElement
import node.LayoutNode
import node.LayoutNodeMeasure
import node.LayoutNodeModifier
import node.LayoutOwner
import node.LayoutTarget
import node.LayoutTree
import node.LayoutUtils
import node.ModifierHolder
import node.ModifierNode
import node.NodeCoordinator
import node.NodeMeasureState
import node.TailNode
import node.UsageState
import platform.AndroidViewsHost
import platform.MeasureOwner
import platform.ScrollInfo
import platform.SlotInfo
import popup.PopupLayout
import popup.ValueHolder
import prefs.PreferencesStore
import ranges.ValueRange
import rects.RectUtils
import runtime.FloatState
import runtime.MutableStateHolder
import runtime.ObservableState
import runtime.StateAnimator
import scatter.ObjectList2
import scope.ScopeHolder
import scope.ScopeUpdater
import scope.ScopeValue
import screen.ScreenEvent
import screen.ScreenNode
import semantics.PropertyReceiver
import semantics.TransformFlags
import spacing.SpacingDefaults
import state.ExitState
import state.ModifierBinding
import text.ContentPresenter
import text.TextBuilder
import text.TextLayoutStyle
import textcore.AnnotatedString
import textcore.TextRange
import textfield.TextFieldState
import units.PackedValue
import util.CoroutineUtils
import util.DispatchContext
import viewinterop.AndroidViewHolder

/**
 * kind picks the branch in invoke; obj and extra have no fixed type, so a kind paired with
 * arguments of the wrong classes fails with ClassCastException only when invoked.
 */
class ActionTask(
    @JvmField val kind: Int,
    @JvmField val obj: Any?,
    @JvmField val extra: Any?,
) : Function0<Any?> {

    /**
     * The flag argument is not stored; the task posts event to channel as kind 12.
     */
    constructor(channel: MessageChannel, event: MessageEvent, flag: Boolean) : this(12, channel, event)

    /**
     * Builds a kind 27 task that yields bounds from the provider, or from the coordinator when the
     * provider is null or returns null.
     */
    constructor(boundsProvider: Function0<*>?, coordinator: LayoutNodeModifier) : this(27, boundsProvider, coordinator)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Kind 0: removal and the emptiness check run in one synchronized block on the
                // tracker's lock; tracking stops only when this call removed the listener and the
                // set is then empty, and removing an absent listener changes nothing.
                val tracker = (obj as FilterBase).tracker
                val listener = extra as TrackerListener
                synchronized(tracker.lock) {
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
                Unit
            }

            1 -> {
                val value = extra
                (obj as ChannelSender).send(value)
                Unit
            }

            2 -> {
                val config = obj as SheetConfig
                // Kind 2: the sheet state's confirm callback must accept PartiallyExpanded before
                // the coroutine is launched in the scope from extra; the branch returns true
                // whether or not it launched.
                if ((config.state.confirmValueChange as Function1<SheetValue, Boolean>).invoke(SheetValue.PartiallyExpanded)) {
                    val block = SheetCoroutine(config, null)
                    CoroutineBuilders.launch(extra as CoroutineScope, null, null, block, 3)
                }
                true
            }

            3 -> {
                val pair = extra as AnchorPair
                val current = pair.current
                val value = obj as AnchorValue
                // Kind 3: an anchor equal to the current one is a no-op; otherwise entries
                // matching AnchorChange(value, 1) are removed from the anchor list, and the
                // scope's animator, when both exist, is invalidated.
                if (value != current) {
                    CoroutineUtils.removeAll(pair.anchors, AnchorChange(value, 1))
                    val anchorScope = pair.scope
                    if (anchorScope != null) {
                        val animator = anchorScope.animator
                        if (animator != null) {
                            animator.invalidate(anchorScope, null)
                        }
                    }
                }
                Unit
            }

            4 -> {
                val popup = obj as PopupLayout
                val shape = popup.shape
                val tree = extra as LayoutTree
                // Kind 4: rebuilds the popup outline from the tree's present draw size and layout
                // direction, replacing whatever outline the popup held.
                popup.outline = shape.createOutline_Pq9zytI(tree.drawScope.size(), tree.layoutDirection, tree)
                Unit
            }

            5 -> {
                val local = SpacingDefaults.local
                // Kind 5: the result is delivered through the ref, so the caller reads ref.element
                // after invoke rather than the Unit return.
                val value = LayoutUtils.currentValueOf(extra as ValueHolder, local)
                (obj as Ref.ObjectRef<Any?>).element = value
                Unit
            }

            6 -> {
                val observer = obj as AccessibilityObserver
                val manager = extra as AccessibilityManager
                // Kind 6: undoes the observer's registrations; the touch listener is removed only
                // when set, and the services listener only on API 33 and above and only when set.
                manager.removeAccessibilityStateChangeListener(observer)
                observer.touchListener?.let { manager.removeTouchExplorationStateChangeListener(it) }
                if (Build.VERSION.SDK_INT >= 33) {
                    val listener = observer.servicesListener
                    if (listener != null) {
                        AccessibilityCompat.removeServicesListener(manager, ListenerUtils.asServicesListener(listener))
                    }
                }
                Unit
            }

            7 -> {
                val binding = obj as ActivityShareBinding
                val scroll = binding.scrollSpec as ScrollSpec
                val anchors = binding.anchors()
                val target = extra
                // Kind 7: a NaN offset means the target has no anchor position; then offset,
                // velocity and drag target are left alone, but the current value still becomes the
                // target.
                val offset = anchors.positionOf(target)
                if (!offset.isNaN()) {
                    val state = scroll.state
                    (state.offsetState as FloatState).update(offset)
                    (state.velocityState as FloatState).update(0.0f)
                    binding.setDragTarget(null)
                }
                binding.setCurrentValue(target)
                Unit
            }

            8 -> {
                // Kind 8: mode 0 is Context.MODE_PRIVATE; the SharedPreferences for the name in
                // extra is the result.
                val sharedPreferences = (obj as Context).getSharedPreferences(extra as String, 0)
                sharedPreferences
            }

            9 -> {
                val set = obj as ObjectList2
                val elements = set.elements
                val metadata = set.metadata
                // Kind 9: each Long in metadata holds one byte per slot, and the word at
                // metadata.size - 2 is the last one scanned; with fewer than two words nothing is
                // visited.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var group = metadata[i]
                        // Each metadata word covers eight slots; visit only the occupied ones.
                        if (((group.inv() shl 7) and group and -9187201950435737472L) != -9187201950435737472L) {
                            // For a word before lastIndex, i - lastIndex is negative, its inverse
                            // is non-negative and the shift yields 0, so count is 8; at i ==
                            // lastIndex the inverse of 0 is -1, the shift yields 1 and count is 7.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (slot in 0 until count) {
                                // A slot byte below 128 marks an occupied slot whose element at
                                // index i * 8 + slot is reported to the animator; shifting right
                                // brings the next slot's byte into the low eight bits.
                                if ((group and 0xffL) < 128L) {
                                    val element = elements[(i shl 3) + slot]
                                    (extra as StateAnimator).recordWrite(element)
                                }
                                group = group shr 8
                            }
                            // Only the last word has a count of 7, so the loop exits here after
                            // that word when it held any occupied slot.
                            if (count != 8) break
                        }
                        if (i == lastIndex) break
                        i++
                    }
                }
                Unit
            }

            10 -> {
                val context = obj as Context
                val storeName = (extra as StoreName).name
                // Kind 10: returns what fileOf gives for the store name with the suffix appended,
                // so a name of settings becomes settings.preferences_pb.
                PreferencesStore.fileOf(context, storeName + ".preferences_pb")
            }

            11 -> {
                // Kind 11: walks the entry tree depth first, with pending as an explicit stack
                // that is cleared first because it is reused across calls.
                val root = (obj as VariantHolder).root as LayoutEntryList
                val pending = root.pending
                pending.clear()
                pending.add(root)
                while (pending.isNotEmpty()) {
                    val parent = pending.removeAt(pending.size - 1) as LayoutEntryList
                    var index = 0
                    while (true) {
                        val children = parent.children
                        if (index >= children.size) break
                        val child = children.content[index] as EventWriter
                        // A child whose node is extra is removed and cancelled, and index is not
                        // advanced because the next child has shifted into that position; the
                        // removed child's subtree is not walked.
                        if (child.node == extra as ModifierElementNode) {
                            parent.children.remove(child)
                            child.cancel()
                            continue
                        }
                        // Every kept child is pushed and later cast to LayoutEntryList, so each
                        // child must be both an EventWriter and a LayoutEntryList.
                        pending.add(child)
                        index++
                    }
                }
                Unit
            }

            12 -> {
                val event = extra as MessageEvent
                (obj as MessageChannel).handle(event)
                Unit
            }

            13 -> {
                val context = DispatchContext.empty
                val modifierContext = extra as ModifierContext
                val element = obj as ModifierElement
                // Kind 13: returns a new ModifierBinding built with the empty dispatch context.
                ModifierBinding(element, context, modifierContext)
            }

            14 -> {
                (obj as ErrorDispatcher).post(extra as MessageEvent, false)
                Unit
            }

            15 -> {
                // Kinds 15 and 16 share one shape: read the current value and the current range
                // from their states and return an updater pairing the holder with both.
                val value = (obj as ObservableState<*>).value as ScopeValue<*>
                val holder = extra as ScopeHolder
                val range = (holder.config.rangeState as ExitState).value as ValueRange
                ScopeUpdater(holder, value, MultiKindHolder(range, value))
            }

            16 -> {
                val value = (obj as ObservableState<*>).value as MutableValue<*>
                val holder = extra as ItemIndexer
                val range = (holder.layoutInfo.rangeState as ExitState).value as ValueRange
                ValueUpdater(holder, value, MultiKindHolder(range, value))
            }

            17 -> {
                val nodes = (obj as LayoutNode).nodes
                // Kind 17: bit 8 of a kind set is what this walk looks for; the aggregate set on
                // nodes.f lets the whole walk be skipped when no node in the chain has it.
                if (((nodes.f as ModifierElementNode).aggregateKindSet and 8) != 0) {
                    // Starts at the tail node nodes.e and follows parent links, entering every
                    // node whose own kind set has bit 8.
                    var node: ModifierElementNode? = nodes.e as TailNode
                    while (node != null) {
                        if ((node.kindSet and 8) != 0) {
                            var current: ModifierElementNode? = node
                            var stack: NodeVector? = null
                            while (current != null) {
                                if (current is ModifierNode) {
                                    // A node that clears descendants replaces ref.element with
                                    // fresh TransformFlags marked clearing, so properties applied
                                    // to the earlier object no longer appear in ref; otherwise
                                    // ref.element must already be a TransformFlags and a
                                    // PropertyReceiver.
                                    val clears = current.clearsDescendants()
                                    val ref = extra as Ref.ObjectRef<Any?>
                                    if (clears) {
                                        val flags = TransformFlags()
                                        ref.element = flags
                                        flags.clearing = true
                                    }
                                    if (current.mergesDescendants()) {
                                        (ref.element as TransformFlags).merging = true
                                    }
                                    current.applyTo(ref.element as PropertyReceiver)
                                } else if ((current.kindSet and 8) != 0 && current is ModifierHolder) {
                                    // For a delegating holder, the first delegate with bit 8
                                    // becomes current directly; a second one pushes both itself
                                    // and the first onto a stack created on demand with room for
                                    // 16, and later matches are pushed too.
                                    var found = 0
                                    var delegate = current.delegate
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 8) != 0) {
                                            found++
                                            if (found == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<ModifierElementNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // A single matching delegate is visited directly without the stack.
                                    if (found == 1) continue
                                }
                                // The walk of this node ends once pop yields null.
                                current = LayoutUtils.pop(stack)
                            }
                        }
                        node = node.parent
                    }
                }
                Unit
            }

            18 -> {
                // Kind 18: without a layout callback on the owner nothing happens; otherwise the
                // callback receives a new coordinator wrapping the measure in extra.
                val callback = (obj as LayoutTarget).owner.layoutCallback()
                if (callback != null) {
                    val measure = extra as LayoutNodeMeasure
                    callback.invoke(NodeCoordinator(measure))
                }
                Unit
            }

            19 -> {
                val measureState = obj as NodeMeasureState
                val scope = measureState.measureScope
                // Kind 19 runs one placement pass. Each child's order is saved and then set to
                // Int.MAX_VALUE, and InLayoutBlock usage is reset to NotUsed, so after
                // placeChildren a child still at Int.MAX_VALUE was not placed in this pass.
                scope.nextPlaceOrder = 0
                val vector = scope.layoutNode.childrenVector()
                val content = vector.content
                val count = vector.size
                for (i in 0 until count) {
                    val child = (content[i] as LayoutNode).layoutDelegate.measureState!!
                    child.previousPlaceOrder = child.placeOrder
                    child.placeOrder = Int.MAX_VALUE
                    if (child.usage == UsageState.InLayoutBlock) {
                        child.usage = UsageState.NotUsed
                    }
                }
                val scope2 = measureState.measureScope
                val vector2 = scope2.layoutNode.childrenVector()
                val content2 = vector2.content
                val count2 = vector2.size
                for (i in 0 until count2) {
                    val child = (content2[i] as LayoutNode).layoutDelegate.measureState!!
                    // Alignment line usage is cleared before placement, so only lines read during
                    // this pass end up marked used.
                    child.alignmentLines.used = false
                }
                val lookahead = measureState.innerCoordinator().lookahead
                val layoutNode = scope2.layoutNode
                if (lookahead != null) {
                    // While placeChildren runs, each child's lookahead shares the parent's
                    // placingForAlignment flag; the loop after placement sets them back to false.
                    val placing = lookahead.placingForAlignment
                    val children = layoutNode.children()
                    val size = children.size
                    for (i in 0 until size) {
                        val childLookahead = (children[i].nodes.d as LayoutNodeModifier).lookaheadOrNull()
                        if (childLookahead != null) {
                            childLookahead.placingForAlignment = placing
                        }
                    }
                }
                (extra as LayoutOwner).measureResult().placeChildren()
                if (measureState.innerCoordinator().lookahead != null) {
                    val children = layoutNode.children()
                    val size = children.size
                    for (i in 0 until size) {
                        val childLookahead = (children[i].nodes.d as LayoutNodeModifier).lookaheadOrNull()
                        if (childLookahead != null) {
                            childLookahead.placingForAlignment = false
                        }
                    }
                }
                val vector3 = layoutNode.childrenVector()
                val content3 = vector3.content
                val count3 = vector3.size
                for (i in 0 until count3) {
                    val child = (content3[i] as LayoutNode).layoutDelegate.measureState!!
                    val previous = child.previousPlaceOrder
                    val placeOrder = child.placeOrder
                    // Only a change into Int.MAX_VALUE marks a child not placed: previous order 2
                    // and now Int.MAX_VALUE marks it, while a child unplaced in both passes
                    // already had Int.MAX_VALUE and is not marked again.
                    if (previous != placeOrder && placeOrder == Int.MAX_VALUE) {
                        child.markNotPlaced(true)
                    }
                }
                val vector4 = layoutNode.childrenVector()
                val content4 = vector4.content
                val count4 = vector4.size
                for (i in 0 until count4) {
                    val child = (content4[i] as LayoutNode).layoutDelegate.measureState!!
                    val lines = child.alignmentLines
                    // Saved after placement, so the next pass compares against this pass's usage.
                    lines.previouslyUsed = lines.used
                }
                Unit
            }

            20 -> {
                // Kinds 20 and 21 return the host's handling result for a key or motion event; the
                // motion helper takes the event before the host.
                AndroidViewsHost.handleKeyEvent(obj as AndroidViewsHost, extra as KeyEvent)
            }

            21 -> {
                val host = obj as AndroidViewsHost
                AndroidViewsHost.handleMotionEvent(extra as MotionEvent, host)
            }

            22 -> {
                val host = obj as AndroidViewsHost
                val handler = host.androidViewsHandler
                val holder: View = extra as AndroidViewHolder
                // Kind 22: detaches the holder view and drops both directions of the holder to
                // layout node mapping; importantForAccessibility 0 is
                // IMPORTANT_FOR_ACCESSIBILITY_AUTO.
                handler.removeViewInLayout(holder)
                val node = handler.holderToLayoutNode.remove(holder)
                handler.layoutNodeToHolder.remove(node)
                holder.importantForAccessibility = 0
                Unit
            }

            23 -> {
                val scrollInfo = obj as ScrollInfo
                val horizontal = scrollInfo.horizontal
                val vertical = scrollInfo.vertical
                val lastHorizontal = scrollInfo.lastHorizontal
                val lastVertical = scrollInfo.lastVertical
                // Kind 23: each delta is the current scroll value minus the last recorded one, or
                // 0 when either is missing; a last value of 10 and a current value of 25 give 15.
                val deltaX = if (horizontal != null && lastHorizontal != null) {
                    ((horizontal.value as Function0<*>).invoke() as Number).toFloat() - lastHorizontal
                } else {
                    0.0f
                }
                val deltaY = if (vertical != null && lastVertical != null) {
                    ((vertical.value as Function0<*>).invoke() as Number).toFloat() - lastVertical
                } else {
                    0.0f
                }
                // Everything below runs only when some axis moved; the focused and hovered infos
                // are rebuilt, and an IllegalStateException from either is swallowed so the
                // remaining steps still run.
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val nodeId = scrollInfo.nodeId
                    val owner = extra as MeasureOwner
                    val virtualId = owner.virtualViewIdOf(nodeId)
                    val focused = owner.currentNodes().get(owner.focusedViewId) as SlotInfo?
                    if (focused != null) {
                        try {
                            val info = owner.focusedInfo
                            if (info != null) {
                                info.update(owner.createInfo(focused))
                            }
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                    val hovered = owner.currentNodes().get(owner.hoveredViewId) as SlotInfo?
                    if (hovered != null) {
                        try {
                            val info = owner.hoveredInfo
                            if (info != null) {
                                info.update(owner.createInfo(hovered))
                            }
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                    owner.view.invalidate()
                    // The scroll values are stored under the node's virtual id only when that node
                    // and its layout node exist, and the subtree change is then reported.
                    val scrolled = owner.currentNodes().get(virtualId) as SlotInfo?
                    if (scrolled != null) {
                        val slot = scrolled.node
                        if (slot != null) {
                            val layoutNode = slot.layoutNode
                            if (layoutNode != null) {
                                if (horizontal != null) {
                                    owner.pendingHorizontal.set(virtualId, horizontal)
                                }
                                if (vertical != null) {
                                    owner.pendingVertical.set(virtualId, vertical)
                                }
                                owner.notifySubtreeChanged(layoutNode)
                            }
                        }
                    }
                }
                // The current values are recorded even when nothing moved, so the first call,
                // which has no last values, yields zero deltas and only sets the baseline.
                if (horizontal != null) {
                    scrollInfo.lastHorizontal = (horizontal.value as Function0<*>).invoke() as Float?
                }
                if (vertical != null) {
                    scrollInfo.lastVertical = (vertical.value as Function0<*>).invoke() as Float?
                }
                Unit
            }

            24 -> {
                val newState = obj as TextFieldState
                val holder = extra as MutableStateHolder
                val selection = (holder.value as TextFieldState).selection
                // Kind 24: the new state is written when its selection differs, or when the
                // selection matches but the composition differs; a state equal in both is not
                // written.
                if (TextRange.areEqual(newState.selection, selection)) {
                    val composition = (holder.value as TextFieldState).composition
                    if (newState.composition != composition) {
                        holder.value = newState
                    }
                } else {
                    holder.value = newState
                }
                Unit
            }

            25 -> {
                val presenter = obj as ContentPresenter?
                if (presenter != null) {
                    val transforms = presenter.transforms
                    val text: AnnotatedString?
                    if (transforms.isEmpty()) {
                        text = presenter.text
                    } else {
                        val builder = TextBuilder(presenter.text)
                        val size = transforms.size
                        for (i in 0 until size) {
                            (transforms[i] as Function1<TextBuilder, Any?>).invoke(builder)
                        }
                        text = builder.result
                    }
                    presenter.text = text
                    if (text != null) {
                        // A non-null text is returned; a null presenter or a null text falls back
                        // to extra.
                        return text
                    }
                }
                extra as AnnotatedString?
            }

            26 -> {
                (obj as ScreenNode).onEvent.invoke(extra as ScreenEvent)
                Unit
            }

            27 -> {
                val provider = obj as Function0<*>?
                if (provider != null) {
                    val bounds = provider.invoke() as Bounds?
                    if (bounds != null) {
                        return bounds
                    }
                }
                val coordinator = extra as LayoutNodeModifier
                if (coordinator.tail().isAttached) {
                    RectUtils.fromOffsetAndSize(0L, SizeConversions.toSize(coordinator.measuredSize))
                } else {
                    null
                }
            }

            28 -> {
                // Kind 28 packs x into the high 32 bits and y into the low 32 bits, or yields the
                // unspecified value when there is no drag position, no non-empty text or no
                // handle, or when the drag lies too far from the line.
                val containerSize = ((extra as MutableStateHolder).value as PackedValue).packedValue
                val manager = obj as ColorSchemeHolder
                val dragPosition = manager.dragPosition()
                val position: Long = run {
                    if (dragPosition != null) {
                        val textState = manager.textState
                        val text = if (textState != null) textState.delegate.text else null
                        if (text != null && text.text.length != 0) {
                            val handle = manager.handleState.value as TextLayoutStyle?
                            if (handle != null) {
                                val rawOffset = when (handle.ordinal) {
                                    // Handle ordinals 0 and 1 take the high half of the packed
                                    // selection, and ordinal 2 takes the low half.
                                    0, 1 -> manager.currentValue().selection shr 32
                                    2 -> manager.currentValue().selection and 0xffffffffL
                                    else -> throw androidx.fragment.app.i0_2()
                                }.toInt()
                                val layoutState = manager.textState
                                if (layoutState != null) {
                                    val layoutHolder = layoutState.layoutHolder()
                                    if (layoutHolder != null) {
                                        val currentState = manager.textState
                                        if (currentState != null) {
                                            val currentText = currentState.delegate.text
                                            if (currentText != null) {
                                                // The offset is mapped through offsetMapping and
                                                // clamped to between 0 and the text length, so it
                                                // always falls within the text's lines.
                                                val offset = MathUtils.clampInt(
                                                    manager.offsetMapping.toTransformed(rawOffset),
                                                    0,
                                                    currentText.text.length,
                                                )
                                                val x = java.lang.Float.intBitsToFloat(
                                                    (layoutHolder.toInnerPosition(dragPosition.packedValue) shr 32).toInt(),
                                                )
                                                val layoutResult = layoutHolder.layoutResult
                                                val paragraphs = layoutResult.paragraphs
                                                val line = paragraphs.lineForOffset(offset)
                                                val lineLeft = layoutResult.lineLeft(line)
                                                val lineRight = layoutResult.lineRight(line)
                                                // x is the horizontal part of the drag position in
                                                // inner coordinates, clamped to the line's span; min
                                                // and max order the bounds whichever side is larger.
                                                val clampedX = MathUtils.clampFloat(
                                                    x,
                                                    Math.min(lineLeft, lineRight),
                                                    Math.max(lineLeft, lineRight),
                                                )
                                                // A zero container value accepts any x; otherwise an
                                                // overshoot up to half the high part of the
                                                // container value is accepted. A line from 10 to 110
                                                // and x at 150 give clampedX 110, an overshoot of
                                                // 40: rejected for 60 (limit 30), accepted for 100
                                                // (limit 50).
                                                if (PackedValue.areEqual(containerSize, 0L) ||
                                                    !(Math.abs(x - clampedX) > ((containerSize shr 32).toInt() / 2).toFloat())
                                                ) {
                                                    val top = paragraphs.lineTop(line)
                                                    // y is the line's vertical middle, so a top of 20
                                                    // and a bottom of 40 give 30.
                                                    val centerY = (paragraphs.lineBottom(line) - top) / 2 + top
                                                    return@run (java.lang.Float.floatToRawIntBits(clampedX).toLong() shl 32) or
                                                        (java.lang.Float.floatToRawIntBits(centerY).toLong() and 0xffffffffL)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Packed value of an unspecified position.
                    9205357640488583168L
                }
                NodeOffset(position)
            }

            else -> {
                // Any other kind stores the resolved properties of extra into the ref in obj.
                val properties = (extra as LayoutOwner2).resolveProperties()
                (obj as Ref.ObjectRef<Any?>).element = properties
                Unit
            }
        }
    }
}
