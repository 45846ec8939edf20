// Stand-in for Compose animation-core vectors and float specs (Compose is not in the build).
package animation

open class AnimVector
interface FloatSpec
class PlainFloatSpec(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float) : FloatSpec
class ThresholdFloatSpec(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float, @JvmField val threshold: AnimVector) : FloatSpec
object ConverterTypes { @JvmField val mappings = HashMap<Any, Any>() }
interface VectorizedSpec {
    fun isInfinite(): Boolean
    fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long
    /**
     * Abstract here, whereas Compose's VectorizedAnimationSpec gives getEndVelocity a default that
     * uses the velocity at the end of the duration.
     */
    fun getEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector
    fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector
    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector
}
