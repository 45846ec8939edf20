/*
 * Runs one toolbar action on a ColorSchemeHolder, chosen by index. Index 0 runs the optional
 * extraAction, 1 to 3 launch CopyBlock, PasteBlock and CutBlock in the owner's scope, and any
 * other index calls selectAll; every branch returns Unit.
 */
package app.main

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class StateAction(@JvmField val owner: ColorSchemeHolder, @JvmField val index: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (index) {
            0 -> {
                val function0 = owner.extraAction
                if (function0 != null) function0()
                return Unit
            }
            1 -> {
                val scope = owner.coroutineScope
                // With UNDISPATCHED the block runs on this thread up to its first suspension
                // before hideToolbar is called, and the toolbar is hidden even when the scope is
                // null.
                if (scope != null) scope.launch(start = CoroutineStart.UNDISPATCHED, block = CopyBlock(owner, null))
                owner.hideToolbar()
                return Unit
            }
            2 -> {
                val scope = owner.coroutineScope
                if (scope != null) scope.launch(start = CoroutineStart.UNDISPATCHED, block = PasteBlock(owner, null))
                owner.hideToolbar()
                return Unit
            }
            3 -> {
                val scope = owner.coroutineScope
                if (scope != null) scope.launch(start = CoroutineStart.UNDISPATCHED, block = CutBlock(owner, null))
                owner.hideToolbar()
                return Unit
            }
            else -> {
                owner.selectAll()
                return Unit
            }
        }
    }
}
