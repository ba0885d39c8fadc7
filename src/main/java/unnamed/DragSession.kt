package unnamed

/** A drag in progress: the value it started from, whether it still drags, and what runs once it settles. */
class DragSession(
    @JvmField val currentValue: ValueState,
    @JvmField val dragging: ValueState,
    @JvmField val onSettled: Any
)
