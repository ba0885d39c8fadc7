package unnamed

/** The anchors of a swipe (value by offset), the swipe's state and its current offset. */
class AnchorResolver(
    @JvmField val anchors: Map<Float, Any?>,
    @JvmField val swipeState: TargetValueHolder,
    @JvmField val offset: ValueState
) {
    companion object {
        /** The value of the anchor nearest to the current offset; the current value when there are no anchors. */
        @JvmStatic
        fun resolveTarget(resolver: AnchorResolver, current: Any?): Any? {
            val offset = (resolver.offset.value as Number).toFloat()
            val nearest = resolver.anchors.keys.minByOrNull { Math.abs(it - offset) } ?: return current
            return resolver.anchors[nearest]
        }
    }
}
