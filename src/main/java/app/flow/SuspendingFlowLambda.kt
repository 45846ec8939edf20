package app.flow

import app.binding.RecentSignBinding
import app.jobs.JobEntry
import app.pick.PickHandler
import app.signs.RecentSign
import eq.e2_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend function shared by several callers; [arity] selects the body:
 * 0 emits the first combined value that differs from [ColorItem.EMPTY] (or that value itself),
 * 1 hands the binding's sign to the pick handler,
 * anything else cancels the previous entry's job and keeps the next entry.
 */
class SuspendingFlowLambda(val arity: Int) : suspend (Any?, Any?) -> Any? {
    private var binding: RecentSignBinding? = null
    private var onPick: PickHandler? = null

    /**
     * Only this constructor sets binding and onPick, so arity 1 needs it; other arities leave them
     * null.
     */
    constructor(binding: RecentSignBinding, onPick: PickHandler) : this(1) {
        this.binding = binding
        this.onPick = onPick
    }

    override suspend fun invoke(first: Any?, second: Any?): Any? {
        when (arity) {
            0 -> {
                val collector = first as FlowCollector<Any?>
                val args = second as Array<ItemValue?>
                val marker = ColorItem.EMPTY
                var value: ItemValue? = null
                // The first element not equal to EMPTY wins, e.g. [EMPTY, a, b] emits a.
                for (elem in args) {
                    if (elem != marker) {
                        value = elem
                        break
                    }
                }
                // An empty or all-EMPTY array, or a null reached first, emits EMPTY.
                val resolved: ItemValue = value ?: marker
                collector.emit(resolved)
                return Unit
            }
            1 -> {
                val item = binding!!.item as RecentSign
                onPick!!.invoke(item)
                return Unit
            }
            else -> {
                // Cancels with no cause and returns second unchanged.
                val slot = (first as JobEntry).state.job as e2_2
                slot.cancel(null)
                return second
            }
        }
    }
}
