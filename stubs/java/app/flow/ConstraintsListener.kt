// Stand-in for WorkManager's OnConstraintsStateChangedListener.
package app.flow

import app.model.SemanticsNode

interface ConstraintsListener {
    /**
     * The spec can be null here, while WorkManager always passes a WorkSpec.
     */
    fun onConstraintsChanged(spec: SemanticsNode?, state: ConstraintsState)
}
