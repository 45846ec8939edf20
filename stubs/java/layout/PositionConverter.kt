// Stand-in for Compose PositionCalculator
package layout

interface PositionConverter {
    fun screenToLocal(position: Long): Long
}
