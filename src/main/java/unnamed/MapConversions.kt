package unnamed

object MapConversions {
    /** The entries of a map as pairs, in the map's order. */
    @JvmStatic
    fun toPairs(map: Map<*, *>): List<Pair<Any?, Any?>> = map.map { entry -> entry.key to entry.value }
}
