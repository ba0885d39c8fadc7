package unnamed

/** Holds the scope observers (ScopeObserver) whose pending values are flushed. */
class ObserverHost(@JvmField val scopeObservers: ObjectVector)
