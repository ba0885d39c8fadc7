package unnamed

/** One element of an ElementChain. */
interface ChainElement
