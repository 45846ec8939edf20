// Stand-in for ConstraintLayout solver ConstraintWidget
package solver

open class Widget {
    val dimensionBehaviours = arrayOf(DimensionBehaviour.FIXED, DimensionBehaviour.FIXED)
    var dimensionRatio = 0f
    val matchConstraintDefaults = IntArray(2)
    var hasBaseline = false
    private var width = 0
    private var height = 0

    fun currentWidth() = width

    fun currentHeight() = height

    fun setWidth(w: Int) {
        width = w
    }

    fun setHeight(h: Int) {
        height = h
    }

    /**
     * Ignored here; ConstraintWidget stores it and sets hasBaseline.
     */
    fun setBaselineDistance(distance: Int) {}
}
