/*
 * A three-argument callback that puts eleven unrelated behaviours behind caseIndex, each reading
 * its inputs from p1 to p3 and its state from the single captured value. Cases 0 and 7 measure a
 * child and lay it out at the child's measured size. Cases 3, 4, 5, 8 and the else branch open a
 * replaceable group and reuse remembered objects unless their inputs changed, closing the group
 * before returning. Case 8 builds a text minimum-size cache and installs a case 7 instance of this
 * same class that reads it, so those two cases work as a pair. Case 9 applies a new selection to a
 * text field and reports whether it did.
 */
package animation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import app.ads.ValueUtils
import app.compose.content.TextDrawer
import font.FontFamilyResolverImpl
import font.FontResolver
import font.FontWeight
import geometry.OffsetResult
import input.EditValue
import kotlin.jvm.internal.Lambda
import lambdas.ComposableFunction
import layout.AnimationOwner
import layout.ConsumedInsetsModifier
import layout.InsetsModifier
import layout.InsetsSpec
import layout.ValueCallback
import locals.CompositionLocals
import maps.DispatchContext
import math.MathUtils
import measure.LayoutScope
import measure.MeasureHost
import modifier.EmptyModifier
import modifier.ModifierFactory
import node.ComposeValues
import pointer.PointerPosition
import ranges.RangePacker
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerHelper
import runtime.ComposerImpl
import runtime.MutableStateHolder
import runtime.MutableStateLike
import runtime.WritableState
import selection.SelectionController
import style.ScaleCalculator
import ui.access.ActionTask
import text.EqualsBox
import text.GestureState
import text.HandleState
import text.TextStyleHolder
import app.main.ColorSchemeHolder
import textfield.SelectionDefaults
import textfield.SizeUpdateLambda
import textstyle.TextStyle
import units.Density
import units.DpValue
import units.LayoutDirection
import units.PackedSize

/**
 * captured means something different in each case: a ModifierScope in case 0, a String in case 1,
 * an EqualsBox in case 7, a SelectionController in case 9, and so on.
 */
class SwitchLambda3(
    val captured: Any?,
    val caseIndex: Int
) : Lambda<Any?>(3), ComposableFunction {

    /**
     * The caller must pair caseIndex with matching argument types, since each branch casts p1 to
     * p3 and throws ClassCastException on a mismatch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {

            0 -> {
                val placementScope = p1 as MeasureHost
                val measureScope = p2 as LayoutScope
                val constraints = p3 as DpValue

                // Measure layout and compute position
                val placeable = measureScope.measure(constraints.value)
                // The layout reports exactly the child's measured width and height. Placement is
                // handed to a PlaceLambda built from the placeable and the captured ModifierScope.
                val xPos = placeable.width
                val yPos = placeable.height

                return placementScope.layout(
                    xPos,
                    yPos,
                    DispatchContext.instance,
                    PlaceLambda(0, placeable, captured as ModifierScope)
                )
            }

            1 -> {
                val rowScope = p1 as RowScope?
                val composer = p2 as Composer
                val flags = p3 as Number

                // Skip when the group has nothing to recompose
                if ((flags.toInt() and 17) == 16) {
                    val c = composer as ComposerImpl
                    if (c.skipping()) {
                        c.skipToGroupEnd()
                        return Unit
                    }
                }

                // Only the captured text and the composer carry real values. Every other parameter
                // gets null, zero or false, and the trailing three integers are fixed constants.
                TextDrawer.draw(
                    captured as String,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
                return Unit
            }

            2 -> {
                val keyPressEvent = p1 as PointerPosition?
                val textAction = p2 as PointerPosition
                val keyInfo = (p3 as OffsetResult).packedValue

                // Forward the pointer position to the captured state
                val newText = textAction.position
                // The tracker of the captured GestureState receives p2's position on every call,
                // with no check for an unchanged value.
                val textField = captured as GestureState

                textField.tracker.update(newText)
                return Unit
            }

            3 -> {
                val modifier = p1 as Modifier?
                val composer = p2 as Composer
                val flag = p3 as Number

                val c = composer as ComposerImpl
                // Each remembering case opens a replaceable group under its own fixed key so its
                // remembered slots stay separate from other cases. The start and end calls must
                // stay paired on every return path.
                c.startReplaceableGroup(114694318)

                val owner = captured as AnimationOwner

                // Reuse the remembered callback or create a new one
                val changed = c.changed(owner)
                val existing = c.rememberedValue()
                // A new ValueCallback is built when the owner changed or the slot is still empty,
                // as on the first composition. Otherwise the earlier instance is returned, so
                // callers get the same object while the owner stays the same.
                val value = if (changed || existing === ComposerDefaults.empty) {
                    ValueCallback(owner).also { c.updateRememberedValue(it) }
                } else {
                    existing
                }

                val callback = value as ValueCallback

                c.endReplaceableGroup(false)
                return callback
            }

            4 -> {
                val modifier = p1 as Modifier?
                val composer = p2 as Composer
                val flag = p3 as Number

                val c = composer as ComposerImpl
                c.startReplaceableGroup(-1608161351)

                val function = captured as Function1<*, *>

                // Same remember pattern as case 3, keyed on the captured function: the modifier is
                // rebuilt whenever changed reports a different function.
                val changed = c.changed(function)
                val existing = c.rememberedValue()
                val value = if (changed || existing === ComposerDefaults.empty) {
                    ConsumedInsetsModifier(function).also { c.updateRememberedValue(it) }
                } else {
                    existing
                }

                val callback = value as ConsumedInsetsModifier

                c.endReplaceableGroup(false)
                return callback
            }

            5 -> {
                val modifier = p1 as Modifier?
                val composer = p2 as Composer
                val flag = p3 as Number

                val c = composer as ComposerImpl
                c.startReplaceableGroup(-1415685722)

                val insets = captured as InsetsSpec

                // A fresh InsetsModifier is built only when changed reports a new InsetsSpec or
                // nothing is remembered yet.
                val changed = c.changed(insets)
                val existing = c.rememberedValue()
                val value = if (changed || existing === ComposerDefaults.empty) {
                    InsetsModifier(insets).also { c.updateRememberedValue(it) }
                } else {
                    existing
                }

                val callback = value as InsetsModifier

                c.endReplaceableGroup(false)
                return callback
            }

            6 -> {
                // p1 supplies the composer that receives the node updates. p2 is the current
                // composer, used to read the compound key hash and to materialize the captured
                // Modifier.
                val composer = (p1 as MutableStateHolder).composer
                val content = p2 as Composer
                val flags = p3 as Number

                val keyHash = (content as ComposerImpl).compoundKeyHash
                val otherModifier = ModifierFactory.materialize(captured as Modifier, content)

                val state = composer as ComposerImpl
                state.startReplaceGroup(509942095)

                // The materialized modifier is applied through ComposeValues.setModifier on every
                // call, whereas the key hash goes through the conditional write below.
                ComposerHelper.applySetter(state, otherModifier, ComposeValues.setModifier)
                val updateFn = ComposeValues.setCompositeKeyHash

                // Store the key hash again only when inserting or when it changed
                if (state.inserting || state.rememberedValue() != keyHash) {
                    ValueUtils.applyKeyHash(keyHash, state, keyHash, updateFn)
                }

                state.endReplaceableGroup(false)
                return Unit
            }

            7 -> {
                val placementScope = p1 as MeasureHost
                val measureScope = p2 as LayoutScope
                val constraints = p3 as DpValue

                val packedValue = (captured as EqualsBox).minSize

                // minSize packs width in the upper 32 bits and height in the lower 32. For
                // example, 0x0000006400000032 gives width 100 and height 50.
                val width = ((packedValue shr 32) and 0xFFFFFFFFL).toInt()
                val height = (packedValue and 0xFFFFFFFFL).toInt()

                // Raise the minimum width and height to the cached minimum size
                val fixedConstraints = DpValue.copy(
                    constraints.value,
                    MathUtils.clamp(width, DpValue.minWidth(constraints.value), DpValue.maxWidth(constraints.value)),
                    0,
                    MathUtils.clamp(height, DpValue.minHeight(constraints.value), DpValue.maxHeight(constraints.value)),
                    0,
                    10
                )

                // The clamps above keep each cached dimension inside the incoming bounds, so a
                // cached width of 100 with bounds 0 to 80 becomes 80. The layout then reports the
                // child's measured size, not the cached one.
                val placeable = measureScope.measure(fixedConstraints)
                return placementScope.layout(
                    placeable.width,
                    placeable.height,
                    DispatchContext.instance,
                    MeasureLambda(placeable, 12)
                )
            }

            8 -> {
                val modifier = p1 as Modifier?
                val composer = p2 as Composer
                val flags = p3 as Number

                val ck = composer as ComposerImpl
                ck.startReplaceableGroup(1582736677)

                // Density, font resolver and layout direction come from composition locals, so a
                // change in any of them can invalidate the caches below.
                val density = ck.consume(CompositionLocals.localDensity) as Density
                val fontFamilyResolver = ck.consume(CompositionLocals.localFontResolver) as FontResolver
                val layoutDirection = ck.consume(CompositionLocals.localLayoutDirection) as LayoutDirection

                val textStyle = captured as TextStyle

                // This uses or rather than ||, so both changed calls run in the same order on
                // every composition. The resolved style is recomputed only when the captured style
                // or the layout direction changes.
                val styleChanged = ck.changed(textStyle) or ck.changed(layoutDirection)
                val finalStyle = ck.rememberedValue()
                val styleToUse = (if (styleChanged || finalStyle === ComposerDefaults.empty) {
                    ScaleCalculator.resolveDefaults(textStyle, layoutDirection).also {
                        ck.updateRememberedValue(it)
                    }
                } else {
                    finalStyle
                }) as TextStyle

                val resolverChanged = ck.changed(fontFamilyResolver) or ck.changed(styleToUse)
                val state = ck.rememberedValue()
                // Font resolution reruns only when the resolver or the resolved style changes.
                // Missing weight, style and synthesis fall back to FontWeight.normal, 0 and 65535.
                // The resulting MutableStateLike's value is compared against the cache below.
                val rememberedState = (if (resolverChanged || state === ComposerDefaults.empty) {
                    (fontFamilyResolver as FontFamilyResolverImpl).resolve(
                        styleToUse.spanStyle.fontFamily,
                        styleToUse.spanStyle.fontWeight ?: FontWeight.normal,
                        styleToUse.spanStyle.fontStyle?.value ?: 0,
                        styleToUse.spanStyle.fontSynthesis?.value ?: 65535
                    ).also { ck.updateRememberedValue(it) }
                } else {
                    state
                }) as MutableStateLike

                // Remember the minimum size cache and refresh it when its inputs change
                val cacheBox = ck.rememberedValue()
                // On first composition the slot is empty, so a new EqualsBox is filled with the
                // current inputs and a minimum size computed from the captured textStyle.
                val cache = if (cacheBox === ComposerDefaults.empty) {
                    val initialValue = rememberedState.value
                    EqualsBox().also { box ->
                        box.layoutDirection = layoutDirection
                        box.density = density
                        box.fontFamilyResolver = fontFamilyResolver
                        box.style = textStyle
                        box.typeface = initialValue
                        box.minSize = TextStyleHolder.computeMinSize(textStyle, density, fontFamilyResolver)
                        ck.updateRememberedValue(box)
                    }
                } else {
                    cacheBox as EqualsBox
                }

                val stateValue = rememberedState.value
                // A difference in any of the five inputs overwrites all of them and recomputes
                // minSize from the resolved style. Layout direction is compared by identity, the
                // others by equality.
                if (layoutDirection !== cache.layoutDirection ||
                    density != cache.density ||
                    fontFamilyResolver != cache.fontFamilyResolver ||
                    styleToUse != cache.style ||
                    stateValue != cache.typeface
                ) {
                    cache.apply {
                        this.layoutDirection = layoutDirection
                        this.density = density
                        this.fontFamilyResolver = fontFamilyResolver
                        style = styleToUse
                        typeface = stateValue
                        minSize = TextStyleHolder.computeMinSize(styleToUse, density, fontFamilyResolver)
                    }
                }

                // The box is updated in place, so changedInstance sees the same object and the
                // case 7 callback built from it is reused. Because case 7 reads minSize when it
                // runs, in-place updates still reach layout.
                val cacheChanged = ck.changedInstance(cache)
                val modifierResult = ck.rememberedValue()
                val finalModifier = (if (cacheChanged || modifierResult === ComposerDefaults.empty) {
                    SwitchLambda3(cache, 7).also { ck.updateRememberedValue(it) }
                } else {
                    modifierResult
                }) as ComposableFunction

                val outputModifier = androidx.compose.ui.layout.a_2.b(EmptyModifier.instance, finalModifier)

                ck.endReplaceableGroup(false)
                return outputModifier
            }

            9 -> {
                // Returns false for a read-only field, an unchanged range or an out-of-range
                // offset. Returns true only after the new range has been handed to onValueChange.
                val x1 = (p1 as Number).toInt()
                val y1 = (p2 as Number).toInt()
                val inverse = p3 as Boolean

                val st = captured as SelectionController

                // Offsets are mapped unless the flag is set
                val finalX = if (inverse) x1 else st.offsetMapping.toOriginal(x1)
                val finalY = if (inverse) y1 else st.offsetMapping.toOriginal(y1)

                if (!st.editable) return false

                val currentRange = st.value.selection
                // The current selection packs start in the upper 32 bits and end in the lower 32.
                // If it already holds start 3 and end 7, a request for 3 and 7 returns false
                // without calling onValueChange.
                if (finalX == ((currentRange shr 32) and 0xFFFFFFFFL).toInt() && finalY == (currentRange and 0xFFFFFFFFL).toInt()) {
                    return false
                }

                // Both offsets must lie between 0 and the text length inclusive. For text of
                // length 5, a range of 0 to 5 passes, while 2 to 6 falls to the else branch.
                if (minOf(finalX, finalY) >= 0 && maxOf(finalX, finalY) <= st.value.text.text.length) {

                    // A collapsed range, or any call with inverse set, hides the toolbar and
                    // handles. A non-empty range with inverse unset enters selection mode instead.
                    if (inverse || finalX == finalY) {
                        st.selectionManager.setToolbarVisible(false)
                        st.selectionManager.setHandleState(HandleState.None)
                    } else {
                        st.selectionManager.enterSelectionMode(true)
                    }

                    val callback = st.state.onValueChange
                    val text = st.value.text
                    // The new value keeps the current text and replaces only the selection, packed
                    // from finalX and finalY.
                    val newRange = RangePacker.pack(finalX, finalY)
                    callback.invoke(EditValue(text, newRange, null))
                } else {
                    st.selectionManager.setToolbarVisible(false)
                    st.selectionManager.setHandleState(HandleState.None)
                    return false
                }

                return true
            }

            else -> {
                val modifier = p1 as Modifier?
                val composer = p2 as Composer
                val flags = p3 as Number

                val cs = composer as ComposerImpl
                cs.startReplaceableGroup(1980580247)

                val density = cs.consume(CompositionLocals.localDensity) as Density
                // One WritableState starting at PackedSize(0L) is remembered once and passed to
                // both callbacks below, so they share the same state object.
                val state = cs.rememberedValue()

                val stateToUse = (if (state === ComposerDefaults.empty) {
                    ComposerHelper.stateOf(PackedSize(0L)).also { cs.updateRememberedValue(it) }
                } else {
                    state
                }) as WritableState

                val colorPicker = captured as ColorSchemeHolder

                val lambda1 = colorPicker
                val first = cs.changedInstance(lambda1)
                val lambdaResult = cs.rememberedValue()

                // ActionTask is rebuilt only when changedInstance reports a different
                // ColorSchemeHolder instance, or when nothing is remembered yet.
                val callback1 = if (first || lambdaResult === ComposerDefaults.empty) {
                    ActionTask(28, colorPicker, stateToUse).also { cs.updateRememberedValue(it) }
                } else {
                    lambdaResult as Function0<*>
                }

                val second = cs.changed(density)
                val lambdaResult2 = cs.rememberedValue()

                // The size callback depends on density, so a density change rebuilds it around the
                // same remembered state.
                val callback2 = if (second || lambdaResult2 === ComposerDefaults.empty) {
                    val built = SizeUpdateLambda(density, stateToUse, 1)
                    cs.updateRememberedValue(built)
                    built
                } else {
                    lambdaResult2 as Function1<*, *>
                }

                val composed = SelectionDefaults.spec

                // Both callbacks are wrapped in a GestureLambda and combined with the incoming
                // modifier through ModifierFactory.composed. The group is closed before the result
                // is returned.
                val modifierOut = ModifierFactory.composed(modifier, GestureLambda(8, callback1, callback2))
                cs.endReplaceableGroup(false)
                return modifierOut
            }
        }
    }
}
