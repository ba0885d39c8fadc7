package unnamed

/** The consent UI's host, holding its dependencies. */
class ConsentUiHost(@JvmField val dependencies: UiDependencies)
