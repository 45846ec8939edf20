// Stand-in for ConstraintLayout solver ConstraintWidgetContainer
package solver

class WidgetContainer : Widget() {
    var minWidth = 0
    var minHeight = 0
    var optimizationLevel = 0
    val children = ArrayList<Widget>()
    val graph = Graph()

    /**
     * Empty here; ConstraintWidgetContainer runs its solver to size the children.
     */
    fun layout() {}

    class Graph {
        var invalidated = false
    }
}
