// Stand-in for Compose TextUnitType
package units

object UnitTypes {
    @JvmStatic
    fun isSame(a: Long, b: Long) = a == b
}
