package unnamed

/** The scope that a [ScopedBlock] runs its work for. */
class ScopeHandle(@JvmField val scope: ChannelScope)
