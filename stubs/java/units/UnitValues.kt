// Stand-in for Compose TextUnit packing
package units

object UnitValues {
    @JvmStatic
    fun typeOf(packed: Long) = packed and 0xFF00000000L

    @JvmStatic
    fun valueOf(packed: Long) = Float.fromBits(packed.toInt())
}
