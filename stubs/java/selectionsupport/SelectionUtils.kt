// Stand-in for Compose's text-selection adjustment helpers.
package selectionsupport

import androidx.datastore.preferences.protobuf.l_2
import app.main.Anchor
import app.main.SelectionRange
import selection.SelectionState

object SelectionUtils {
    /**
     * Always a zero range here; Compose's adjustment computes it from the boundary.
     */
    fun selectWithBoundary(selectable: SelectionState, boundary: Any): SelectionRange =
        SelectionRange(Anchor(0, 0L), Anchor(0, 0L), false)
    fun updateAnchor(selectable: SelectionState, info: l_2, anchor: Anchor): Anchor = anchor
    fun anchorAt(anchor: Anchor, info: l_2, offset: Int): Anchor = anchor.copy(offset = offset)
}
