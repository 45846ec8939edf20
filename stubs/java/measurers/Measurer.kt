// Stand-in for ConstraintLayout solver BasicMeasure.Measurer
package measurers

interface Measurer {
    fun measure(widget: solver.Widget, measure: measures.Measure)
}
