package unnamed

/** A target that DispatchingFunction0 mode 1 only checks by type; it has no action of its own. */
open class PassiveTarget
