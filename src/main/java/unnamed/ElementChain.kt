package unnamed

/** Elements kept in order. */
class ElementChain(@JvmField val elements: Array<ChainElement>)
