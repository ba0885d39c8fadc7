/*
 * Wraps a single-method loader whose load may return any value, including null.
 */
package unnamed

class LoaderHolder(@JvmField val loader: Loader) {
    fun interface Loader {
        fun load(): Any?
    }
}
