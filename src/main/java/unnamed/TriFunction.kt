package unnamed

/** A function of three arguments. */
typealias TriFunction<A, B, C, R> = Function3<A, B, C, R>
