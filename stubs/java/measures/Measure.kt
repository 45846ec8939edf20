// Stand-in for ConstraintLayout solver BasicMeasure.Measure
package measures

class Measure {
    var horizontalBehaviour: solver.DimensionBehaviour? = null
    var verticalBehaviour: solver.DimensionBehaviour? = null
    var horizontalDimension = 0
    var verticalDimension = 0
    var needsSolverPass = false
    var strategy = 0
    var measuredWidth = 0
    var measuredHeight = 0
    var measuredHasBaseline = false
    var measuredBaseline = 0
}
