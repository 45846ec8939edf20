// Stand-in for ConstraintLayout solver ConstraintWidget.DimensionBehaviour
package solver

enum class DimensionBehaviour { FIXED, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_PARENT }
