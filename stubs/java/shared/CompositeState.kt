// Stand-in for an R8-merged Compose holder (vectorized float spec; canvas draw maps and lock); Compose is not in the build.
package shared

import animation.AnimVector
import animation.FloatSpec
import java.util.concurrent.locks.ReentrantLock

class CompositeState(@JvmField val spec: FloatSpec? = null) {
    @JvmField var canvasDrawDelegate: Any? = null
    @JvmField var buffer: Any? = null
    @JvmField var canvasBufferLock: ReentrantLock? = null
    fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long = 0L
    fun getEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector = initialVelocity
    fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector = targetValue
    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector = initialVelocity
}
