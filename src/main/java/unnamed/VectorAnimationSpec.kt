/*
 * Describes a vector animation by its play time in nanoseconds. The value, velocity, total
 * duration and end velocity are each computed from the same initial value, target and initial
 * velocity.
 */
package unnamed

/** An animation over vectors of floats, one value per dimension. */
interface VectorAnimationSpec {
    fun isInfinite(): Boolean

    fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector

    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector

    fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long

    fun getEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector
}
