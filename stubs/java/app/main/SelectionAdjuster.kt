// Stand-in for Compose's SelectionAdjustment interface.
package app.main

import selection.SelectionState

interface SelectionAdjuster {
    fun resolveSelection(selectable: SelectionState): SelectionRange
}
