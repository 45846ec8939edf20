/*
 * Runs one of three bodies chosen by variant. Variants 0 and 1 are composables that emit a single
 * box node with the content lambda centered inside it: variant 0 sizes the box exactly from
 * container tokens, and variant 1 only sets minimums from target tokens. The remaining variant is
 * the save step of a saver. It runs the wrapped save function on the value, checks each non-null
 * element against the scope's registry, and returns a copy of the list, or null when the list is
 * empty.
 */
package app.compose.content

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.internal.Lambda

/**
 * Shared lambda body: [variant] 0 and 1 place the content in a centered box, any other value
 * saves a list and checks that every item can be saved.
 */
class SavedListLambda(
    val contentOrSave: Function2<Any?, Any?, Any?>,
    val variant: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The box has the exact width and height from ContainerSizeTokens, and center
                    // alignment puts the content in the middle of that area.
                    val modifier = Modifier.size(ContainerSizeTokens.Width, ContainerSizeTokens.Height)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // The node is opened, created on insertion or reused otherwise, and its
                    // measure policy, locals, key hash and modifier are updated. The content runs
                    // before endNode, so it becomes this box's child.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelper.updateNode(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposerHelper.updateNode(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        CompositeKeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    ComposerHelper.updateNode(composer, materialized, ComposeUiNode.SetModifier)
                    // The content gets change flags of 0, so this call passes no change
                    // information down to it.
                    contentOrSave.invoke(composer, 0)
                    composer.endNode()
                }
                return Unit
            }

            1 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The minimums from TargetSizeTokens apply only where the incoming constraints
                    // don't already set one, so the box can grow past them.
                    val modifier = Modifier.defaultMinSize(TargetSizeTokens.Width, TargetSizeTokens.Height)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelper.updateNode(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposerHelper.updateNode(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        CompositeKeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    ComposerHelper.updateNode(composer, materialized, ComposeUiNode.SetModifier)
                    contentOrSave.invoke(composer, 0)
                    composer.endNode()
                }
                return Unit
            }

            else -> {
                val scope = arg1 as SaverScope
                // arg2 is the value being saved; the wrapped function turns it into the list that
                // is checked.
                val list = contentOrSave.invoke(scope, arg2) as List<*>
                val items: Collection<*> = list
                val size = items.size
                for (index in 0 until size) {
                    val item = list[index]
                    if (item != null) {
                        // The scope is cast to SaveableHolder only when a non-null item is
                        // reached, so a list of nulls never needs that cast.
                        val registry = (scope as SaveableHolder).registry
                        // When the registry is null, every item passes without a check; a registry
                        // that rejects any item ends the save with an exception.
                        if (registry != null && !registry.canBeSaved(item)) {
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                }
                // A non-empty list is copied into a new ArrayList, and an empty one yields null.
                // For example, saving [] returns null, and [1, 2] returns a fresh [1, 2].
                return if (!items.isEmpty()) ArrayList<Any?>(items) else null
            }
        }
    }
}
