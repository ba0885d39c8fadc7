package unnamed

/** The scope that a task's work runs in: [TaskScope]. */
typealias WorkScope = TaskScope
