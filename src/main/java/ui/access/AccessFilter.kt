/*
 * Tests nodes for one device constraint and judges a tracked value against it, with an integer
 * kind choosing both the constraint and the check. The constructors fix kind and threshold once.
 * matchesNode reads the node's constraint for that kind, and filterValue returns true when the
 * tracked value falls short of it.
 */
package ui.access

import android.os.Build
import app.flow.ToggleValue
import core.SemanticsNode
import tracking.ChangeTracker
import tracking.SimpleTracker

class AccessFilter : FilterBase {
    @JvmField
    val kind: Int

    @JvmField
    val threshold: Int

    constructor(tracker: SimpleTracker) : super(tracker) {
        this.kind = 1
        this.threshold = 5
    }

    constructor(filterSet: ChangeTracker, kind: Int) : super(filterSet) {
        this.kind = kind
        // Kinds 2 and 3 get 7, kind 4 gets 9, and any other kind, including 0 and 1, gets 6; the
        // tracker-only constructor instead fixes kind 1 with 5.
        this.threshold = when (kind) {
            2, 3 -> 7
            4 -> 9
            else -> 6
        }
    }

    override fun getThreshold(): Int {
        return this.threshold
    }

    override fun matchesNode(node: SemanticsNode): Boolean {
        return when (this.kind) {
            0 -> node.constraints.requiresCharging
            1 -> node.constraints.requiresBatteryNotLow
            2 -> node.constraints.networkType == 2
            3 -> {
                val networkType = node.constraints.networkType
                networkType == 3 || (Build.VERSION.SDK_INT >= 30 && networkType == 6)
            }
            else -> node.constraints.requiresStorageNotLow
        }
    }

    override fun filterValue(value: Any?): Boolean {
        return when (this.kind) {
            0, 1 -> !(value as Boolean)
            2 -> {
                val val_ = value as ToggleValue
                // Below API 26 only the connection counts; from API 26 an unvalidated connection
                // also returns true.
                if (Build.VERSION.SDK_INT >= 26) {
                    !val_.connected || !val_.validated
                } else {
                    !val_.connected
                }
            }
            3 -> {
                val val_ = (value as ToggleValue)
                !val_.connected || val_.metered
            }
            else -> !(value as Boolean)
        }
    }
}
