package unnamed

/** The scope that a task's work runs in: kotlinx.coroutines' CoroutineScope, as [TaskScope] is. */
typealias WorkScope = kotlinx.coroutines.CoroutineScope
