package unnamed

/** The animations of one infinite transition, run on frame times; Long.MIN_VALUE marks a group not started. */
class InfiniteAnimationGroup {
    @JvmField
    var startTimeNanos = Long.MIN_VALUE

    @JvmField
    val animations = ObjectVector()

    @JvmField
    val runningState = ValueState(false)

    @JvmField
    val refreshNeeded = ValueState(false)

}
