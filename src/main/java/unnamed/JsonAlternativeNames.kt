package unnamed

/** Marks an element (an annotation on it) with the other names that JSON input may use for it. */
interface JsonAlternativeNames {
    fun names(): Array<String>?
}
