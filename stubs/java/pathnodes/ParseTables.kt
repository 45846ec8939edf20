// Stand-in for Compose PathParser float-parsing tables
package pathnodes

object ParseTables {
    val powersOfTen = FloatArray(11) { Math.pow(10.0, it.toDouble()).toFloat() }

    // High 64 bits of 10^e for e in -325..324, the leading bit set
    val powerMantissas = LongArray(650) { i ->
        val e = i - 325
        val ten = java.math.BigInteger.TEN.pow(Math.abs(e))
        val v = if (e >= 0) ten else java.math.BigInteger.ONE.shiftLeft(ten.bitLength() + 127).divide(ten)
        v.shiftRight(v.bitLength() - 64).toLong()
    }
}
