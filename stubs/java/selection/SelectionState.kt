// Stand-in for Compose's SelectionLayout (text-selection internal).
package selection

import app.main.CrossingState

open class SelectionState {
    @JvmField var previousSelection: Any? = null
    @JvmField var currentInfo: Any? = null
    @JvmField var isStartHandle: Boolean = false
    /**
     * Always NOT_CROSSED here; Compose's SelectionLayout derives it from the selection's start and
     * end.
     */
    fun crossStatus(): CrossingState = CrossingState.NOT_CROSSED
}
