/*
 * Each vector component is animated by the FloatSpringSpec that spring(index) picks for it. Value,
 * velocity and end velocity are built one component at a time through each(). The duration is the
 * longest component duration. Every call reads source, so it must be set to a supported type
 * first.
 */
package unnamed

import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.animation.core.Spring

/**
 * Animates each dimension of a vector on its own spring. The source is an ObjectSlot holding one
 * FloatSpring for every dimension, or a BoundHolder with a threshold per dimension.
 */
class FloatVectorAnimation : VectorAnimationSpec {
    /**
     * Read on every call, so reassigning it changes all later results; null or any other type
     * makes each call throw IllegalStateException.
     */
    @JvmField
    var source: Any? = null

    /**
     * An ObjectSlot gives the same spec to every index. A BoundHolder builds a fresh spec per call
     * from its ratio and that index's threshold, and the !! throws if it has no thresholds.
     */
    private fun spring(index: Int): FloatSpringSpec = when (val s = source) {
        is ObjectSlot -> (s.item as FloatSpring).spec
        is BoundHolder -> FloatSpringSpec(s.ratio, Spring.StiffnessMedium, s.visibilityThreshold!!.get(index))
        else -> throw IllegalStateException("No spring source")
    }

    /**
     * The size comes from initialValue, so targetValue and initialVelocity need at least that many
     * components.
     */
    private inline fun each(size: Int, value: (FloatSpringSpec, Int) -> Float) =
        AnimVector(*FloatArray(size) { value(spring(it), it) })

    /**
     * Springs settle, so this spec always reports a finite duration.
     */
    override fun isInfinite(): Boolean = false

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector) =
        each(initialValue.size()) { s, i -> s.getValueFromNanos(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)) }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector) =
        each(initialValue.size()) { s, i -> s.getVelocityFromNanos(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)) }

    /**
     * Component durations of 200 ms and 350 ms give 350 ms; an empty vector gives 0, since
     * maxOfOrNull returns null.
     */
    override fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long =
        (0 until initialValue.size()).maxOfOrNull { spring(it).getDurationNanos(initialValue.get(it), targetValue.get(it), initialVelocity.get(it)) } ?: 0L

    override fun getEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector) =
        each(initialValue.size()) { s, i -> s.getEndVelocity(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)) }
}
