package unnamed

/** Marks the constructor form of DispatchingFunction0 that fixes mode 1. */
class TargetMarker
