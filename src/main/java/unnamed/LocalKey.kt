package unnamed

/** A key under which a LocalProvider offers a value to the scope below it. */
class LocalKey<T>
