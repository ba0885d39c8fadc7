package unnamed

/** One animation of an infinite transition, with the state that its value is shown through. */
class InfiniteAnimationEntry(
    @JvmField val animation: Animation,
    @JvmField val valueState: ValueState,
    @JvmField val parentGroup: InfiniteAnimationGroup
) {
    @JvmField
    var isFinished = false

    @JvmField
    var needsRestart = false

    @JvmField
    var playTimeOffset = 0L

    /** A linear run from the initial to the target value over durationNanos. */
    class Animation(@JvmField val initialValue: Float, @JvmField val targetValue: Float, @JvmField val durationNanos: Long) {
        fun valueAt(playTimeNanos: Long): Float {
            val fraction = if (durationNanos <= 0) 1f else (playTimeNanos.toFloat() / durationNanos).coerceIn(0f, 1f)
            return initialValue + (targetValue - initialValue) * fraction
        }
    }
}
