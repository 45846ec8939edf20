/*
 * Packs three unrelated bodies into one two-argument function object. Its eight fields are reused
 * under different types for each variant, so every branch casts them back. Variants 0 and 1 are
 * composables over a Composer and flags: 0 builds the inset-padded, clipped bar row and hands
 * colors and slots to YPagerContent, and 1 replays SingleRowTopAppBar. The remaining variant is a
 * measure function over a LazyLayoutMeasureScope and Constraints. It resolves lane slots, padding
 * and scroll position from the grid state, calls measureStaggeredGrid and writes the result back
 * into the state. Each public constructor fixes both the variant and the field mapping.
 */
package app.compose.content

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty0
import kotlinx.coroutines.CoroutineScope

/**
 * Shared lambda body: [variant] 0 lays out a single-row top app bar, 1 re-invokes the bar for
 * recomposition, and any other value measures a vertical staggered grid.
 */
class PagerContentLambda private constructor(
    val variant: Int,
    val insetsOrState: Any?,
    val heightOrSpacing: Dp,
    val colorsOrSlots: Any?,
    val titleOrItemProvider: Function<*>,
    val styleModifierOrGraphicsContext: Any?,
    val navigationIconOrPadding: Any?,
    val actionsOrScope: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Variant 0 mapping: the title text style goes into the slot that other variants use for a
     * Modifier or GraphicsContext, and the three composable slots fill the title, navigation icon
     * and actions fields.
     */
    constructor(
        windowInsets: WindowInsets,
        expandedHeight: Dp,
        colors: TopAppBarColors,
        title: ComposableLambda,
        titleTextStyle: TextStyle,
        navigationIcon: ComposableLambda,
        actions: ComposableLambda,
    ) : this(0, windowInsets, expandedHeight, colors, title, titleTextStyle, navigationIcon, actions)

    /**
     * Variant 2 mapping: state, spacing, slot cache, item provider property, graphics context,
     * padding and coroutine scope fill the shared fields. The item provider is kept as a property
     * reference and read on each measure.
     */
    constructor(
        state: LazyStaggeredGridState,
        slots: LazyStaggeredGridSlotCache,
        itemProvider: KProperty0<*>,
        contentPadding: PaddingValues,
        mainAxisSpacing: Dp,
        coroutineScope: CoroutineScope,
        graphicsContext: GraphicsContext,
    ) : this(2, state, mainAxisSpacing, slots, itemProvider, graphicsContext, contentPadding, coroutineScope)

    /**
     * Variant 1 mapping: the modifier goes into the slot that variant 0 uses for its TextStyle,
     * while insets, height, colors and the three composable slots keep their variant 0 positions.
     */
    constructor(
        title: ComposableLambda,
        modifier: Modifier,
        navigationIcon: ComposableLambda,
        actions: ComposableLambda,
        expandedHeight: Dp,
        windowInsets: WindowInsets,
        colors: TopAppBarColors,
        changed: Int,
    ) : this(1, windowInsets, expandedHeight, colors, title, modifier, navigationIcon, actions)

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Insets padding is outermost, then clipping, then the height cap. The
                    // expanded height therefore limits the content inside the inset area, and
                    // anything drawn beyond the clip bounds is cut off.
                    val modifier = Modifier.windowInsetsPadding(insetsOrState as WindowInsets)
                        .clipToBounds()
                        .heightIn(max = heightOrSpacing)
                    // A new TopAppBarScrolledOffset is created only when the slot is still empty
                    // or the key reports a change. Otherwise the remembered instance from the slot
                    // table is reused.
                    val changed = composer.changed(null)
                    var scrolledOffset = composer.rememberedValue()
                    if (changed || scrolledOffset === Composer.Empty) {
                        scrolledOffset = TopAppBarScrolledOffset()
                        composer.updateRememberedValue(scrolledOffset)
                    }
                    // The three content colors passed on next are read from this TopAppBarColors;
                    // the other fields go through with only a cast.
                    val colors = colorsOrSlots as TopAppBarColors
                    YPagerContent(
                        modifier,
                        scrolledOffset as TopAppBarScrolledOffset,
                        colors.navigationIconContentColor,
                        colors.titleContentColor,
                        colors.actionIconContentColor,
                        titleOrItemProvider as ComposableLambda,
                        styleModifierOrGraphicsContext as TextStyle,
                        Arrangement.Center,
                        Arrangement.Start,
                        navigationIconOrPadding as ComposableLambda,
                        actionsOrScope as ComposableLambda,
                        composer,
                        113246208,
                        3126
                    )
                }
                return Unit
            }

            1 -> {
                val composer = arg1 as Composer
                (arg2 as Number).toInt()
                // The incoming flags are discarded, and the dirty mask is derived from a constant
                // rather than from any stored value.
                val dirty = ComposerHelper.changedMask(391)
                SingleRowTopAppBar(
                    titleOrItemProvider as ComposableLambda,
                    styleModifierOrGraphicsContext as Modifier,
                    navigationIconOrPadding as ComposableLambda,
                    actionsOrScope as ComposableLambda,
                    heightOrSpacing,
                    insetsOrState as WindowInsets,
                    colorsOrSlots as TopAppBarColors,
                    composer,
                    dirty
                )
                return Unit
            }

            else -> {
                val measureScope = arg1 as LazyLayoutMeasureScope
                val constraints = arg2 as Constraints
                val state = insetsOrState as LazyStaggeredGridState
                // Reading the invalidator subscribes this measure pass to it.
                state.measurementScopeInvalidator.value
                // Lookahead counts as active if the state has already seen a lookahead pass or if
                // this pass is itself looking ahead.
                val inLookahead = state.hasLookaheadOccurred || measureScope.subcomposeMeasureScope.isLookingAhead
                // The constraints are checked for a vertically scrolling container before anything
                // is measured.
                checkScrollableContainerConstraints(constraints, Orientation.Vertical)
                val slotCache = colorsOrSlots as LazyStaggeredGridSlotCache
                val slots: LazyStaggeredGridSlots
                // Slots are recomputed only when the constraints or density differ from the cached
                // pair. Repeated measures at the same size and density reuse the cached lane slots
                // and skip the calculation.
                if (slotCache.cachedSlots != null && slotCache.cachedConstraints == constraints &&
                    slotCache.cachedDensity == measureScope.subcomposeMeasureScope.density
                ) {
                    slots = slotCache.cachedSlots!!
                } else {
                    slotCache.cachedConstraints = constraints
                    slotCache.cachedDensity = measureScope.subcomposeMeasureScope.density
                    slots = slotCache.calculation.invoke(measureScope, constraints) as LazyStaggeredGridSlots
                    slotCache.cachedSlots = slots
                }
                // The property is read on every pass, so measurement always uses the provider it
                // currently holds.
                val itemProvider = (titleOrItemProvider as KProperty0<*>).invoke() as LazyStaggeredGridItemProvider
                measureScope.subcomposeMeasureScope.layoutDirection
                val padding = navigationIconOrPadding as PaddingValues
                val density = measureScope.subcomposeMeasureScope
                val top = padding.calculateTopPadding()
                val beforeContentPadding = with(density) { top.roundToPx() }
                density.layoutDirection
                val bottom = padding.calculateBottomPadding()
                val afterContentPadding = with(density) { bottom.roundToPx() }
                val startContentPadding = with(density) {
                    padding.calculateStartPadding(density.layoutDirection).roundToPx()
                }
                // The main axis space excludes the before and after padding. For example, a
                // maxHeight of 1000 px with 16 px top and 24 px bottom padding leaves 960 px.
                val mainAxisAvailableSize = constraints.maxHeight - beforeContentPadding - afterContentPadding
                val startPadding = padding.calculateStartPadding(density.layoutDirection)
                // Horizontal and vertical totals are rounded as sums, so they can differ by one
                // pixel from the sum of the separately rounded sides used above.
                val horizontalPadding = with(density) {
                    (padding.calculateEndPadding(density.layoutDirection) + startPadding).roundToPx()
                }
                val verticalPadding = with(density) { (bottom + top).roundToPx() }
                val pinnedItems = calculateLazyLayoutPinnedIndices(itemProvider, state.pinnedItems, state.beyondBoundsInfo)
                // Only the minimum width and height are adjusted by the padding totals; the
                // maximums are taken unchanged from the incoming constraints.
                val childConstraints = constraints.copy(
                    minWidth = offsetMinWidth(horizontalPadding, constraints),
                    minHeight = offsetMinHeight(verticalPadding, constraints),
                )
                val mainAxisSpacing = with(density) { heightOrSpacing.roundToPx() }
                val isLookingAhead = density.isLookingAhead
                val lookaheadResult = state.lookaheadMeasureResult
                // Content is offset by the start and top padding in pixels, and the lookahead flag
                // and previous lookahead result let the context tell the two kinds of pass apart.
                val measureContext = LazyStaggeredGridMeasureContext(
                    state,
                    pinnedItems,
                    itemProvider,
                    slots,
                    childConstraints,
                    true,
                    measureScope,
                    mainAxisAvailableSize,
                    IntOffset(startContentPadding, beforeContentPadding),
                    beforeContentPadding,
                    afterContentPadding,
                    mainAxisSpacing,
                    actionsOrScope as CoroutineScope,
                    inLookahead,
                    lookaheadResult,
                    styleModifierOrGraphicsContext as GraphicsContext
                )
                val scrollPosition = state.scrollPosition
                var indices = scrollPosition.indices
                val lastKnownFirstItemKey = scrollPosition.lastKnownFirstItemKey
                val firstIndex = indices.getOrNull(0)
                // Finds the current index of the key last seen as first item, starting the search
                // from the first lane's index, or from 0 when there are no indices.
                val newIndex = findIndexByKey(firstIndex ?: 0, lastKnownFirstItemKey, itemProvider)
                // If that index is not in any lane, the nearest range moves to it and the lanes
                // are refilled around it. The refill runs without read observation, so its reads
                // do not subscribe this measure, and the first-visible index state is then updated
                // to match.
                if (indices.indexOf(newIndex) < 0) {
                    (scrollPosition.nearestRangeState as LazyLayoutNearestRangeState).update(newIndex)
                    val previousIndices = indices
                    indices = Snapshot.withoutReadObservation {
                        (scrollPosition.fillIndices as IndicesFiller).invoke(newIndex, previousIndices.size) as IntArray
                    }
                    scrollPosition.indices = indices
                    val firstVisibleIndex = LazyStaggeredGridScrollPosition.calculateFirstVisibleIndex(indices)
                    (scrollPosition.indexState as MutableIntState).intValue = firstVisibleIndex
                }
                var scrollOffsets = scrollPosition.scrollOffsets as IntArray
                val laneCount = measureContext.laneCount
                // After a lane count change, lane indices are rebuilt and each lane is recorded in
                // laneInfo. Kept lanes retain their index unless it is -1, lane 0 falls back to 0,
                // and new lanes follow the largest earlier index. For example, [4, 7] grown to 3
                // lanes gives [4, 7, 8].
                if (indices.size != laneCount) {
                    val laneInfo = measureContext.laneInfo
                    laneInfo.reset()
                    val newIndices = IntArray(laneCount)
                    for (lane in 0 until laneCount) {
                        val item = if (lane < indices.size && indices[lane] != -1) {
                            indices[lane]
                        } else if (lane == 0) {
                            0
                        } else {
                            // Continue after the largest item already placed in the preceding lanes.
                            maxInRange(newIndices, 0L shl 32 or (lane.toLong() and 0xffffffffL)) + 1
                        }
                        newIndices[lane] = item
                        laneInfo.setLane(item, lane)
                    }
                    indices = newIndices
                }
                // Offsets are resized the same way: kept lanes keep their offset, lane 0 gets 0
                // and each new lane copies its predecessor. For example, [12] grown to 3 lanes
                // gives [12, 12, 12].
                if (scrollOffsets.size != laneCount) {
                    val newOffsets = IntArray(laneCount)
                    for (lane in 0 until laneCount) {
                        newOffsets[lane] = if (lane < scrollOffsets.size) {
                            scrollOffsets[lane]
                        } else if (lane == 0) {
                            0
                        } else {
                            newOffsets[lane - 1]
                        }
                    }
                    scrollOffsets = newOffsets
                }
                // The scroll delta comes from the approach animation's current value when this is
                // not a lookahead pass but a lookahead has happened. Otherwise it is the pending
                // scrollToBeConsumed. Either value is rounded to whole pixels.
                val result = measureStaggeredGrid(
                    measureContext,
                    Math.round(
                        if (!isLookingAhead && state.hasLookaheadOccurred) {
                            ((state.approachScroll.animationState as ScrollAnimationState).valueState.value as Number).toFloat()
                        } else {
                            state.scrollToBeConsumed
                        }
                    ),
                    indices,
                    scrollOffsets,
                    true
                )
                // The result is stored into the state before it is returned as this measure's
                // result.
                state.applyMeasureResult(result, density.isLookingAhead, false)
                return result
            }
        }
    }
}
