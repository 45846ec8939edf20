// Stand-in for Compose's colorspace DoubleFunction (transfer function).
package colorspace

interface DoubleTransform {
    fun applyOetf(value: Double): Double
}
