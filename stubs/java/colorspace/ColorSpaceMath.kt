// Stand-in for Compose's colorspace transfer-function helpers.
package colorspace

object ColorSpaceMath {
    @JvmField val transferParameters: Any = Any()
    @JvmField val altTransferParameters: Any = Any()
    /**
     * All four return the value unchanged, where Compose applies a transfer curve.
     */
    fun forwardTransfer(params: Any, value: Double): Double = value
    fun inverseTransfer(params: Any, value: Double): Double = value
    fun forwardTransferAlt(params: Any, value: Double): Double = value
    fun inverseTransferAlt(params: Any, value: Double): Double = value
}
