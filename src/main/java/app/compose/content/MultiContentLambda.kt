/*
 * Runs one of four composable bodies chosen by variant, each called with a Composer and a
 * change-flags Int. The Long field is a packed color for variants 0 to 2 and two packed float
 * sizes otherwise. The Any field holds a content lambda for variants 0 to 2 and a Modifier
 * otherwise. Each branch either skips to the end of its group when the composer allows it or emits
 * its content.
 */
package app.compose.content

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

/**
 * Shared lambda body: [variant] 0 to 2 provide a content color to the content, any other value
 * places a box that keeps at least the packed size in [colorOrSize].
 */
class MultiContentLambda(
    val colorOrSize: Long,
    val contentOrModifier: Any?,
    val variant: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = arg1 as Composer
                // When the low two flag bits equal 2, no parameter changed. Only then, and only if
                // the composer is skipping, is the previous output kept by jumping to the group
                // end.
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val textStyle = textStyleFromToken(composer, TextStyleTokens.Content)
                    @Suppress("UNCHECKED_CAST")
                    val content = rememberComposableLambda(
                        -1771489750,
                        SavedListLambda(contentOrModifier as Function2<Any?, Any?, Any?>, 0),
                        composer
                    )
                    ProvideContentColorTextStyle(colorOrSize, textStyle, content, composer, 384)
                }
                return Unit
            }

            1 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    ProvideContentColor(colorOrSize, contentOrModifier as Function2<Any?, Any?, Any?>, composer, 0)
                }
                return Unit
            }

            // Same body as variant 1: the packed color is provided to the content lambda, and the
            // content gets change flags of 0.
            2 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    ProvideContentColor(colorOrSize, contentOrModifier as Function2<Any?, Any?, Any?>, composer, 0)
                }
                return Unit
            }

            else -> {
                val composer = arg1 as Composer
                val flags = (arg2 as Number).toInt()
                // A low two-bit value other than 2 means some parameter changed. shouldExecute
                // gets that result plus bit 0 and decides whether to run the body or skip it.
                val parametersChanged = (flags and 3) != 2
                if (composer.shouldExecute(parametersChanged, flags and 1)) {
                    val size = colorOrSize
                    // Both packed halves NaN means the size is unspecified.
                    if (size != 9205357640488583168L) {
                        // Each branch uses its own replace-group key, so moving between specified
                        // and unspecified size swaps the group's contents instead of reusing the
                        // other branch's nodes.
                        composer.startReplaceGroup(1828931592)
                        // The high 32 bits hold the width's float bits and the low 32 bits hold
                        // the height's. For example, halves holding the bits of 48f and 40f give
                        // minWidth 48.dp and minHeight 40.dp.
                        val width = Float.fromBits((size shr 32).toInt())
                        val height = Float.fromBits((0xffffffffL and size).toInt())
                        val modifier = (contentOrModifier as Modifier).sizeIn(minWidth = Dp(width), minHeight = Dp(height))
                        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        val compositeKeyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = composer.materialize(modifier)
                        val factory = ComposeUiNode.Constructor
                        // Emits a layout node inline. The node is created on first insertion and
                        // reused afterwards, then its measure policy, composition locals, key hash
                        // and modifier are updated in that order before its child is composed.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        ComposerHelper.updateNode(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        ComposerHelper.updateNode(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        // The key hash is written only on insertion or when the remembered value
                        // differs, so an unchanged hash causes no node update.
                        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                            CompositeKeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                        }
                        ComposerHelper.updateNode(composer, materialized, ComposeUiNode.SetModifier)
                        // The size minimums live on the enclosing box's modifier here. In the
                        // other branch, the modifier goes straight to PlaceholderBox and no
                        // wrapping node is emitted.
                        PlaceholderBox(null, composer, 0, 1)
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1829298756)
                        PlaceholderBox(contentOrModifier as Modifier, composer, 0, 0)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
