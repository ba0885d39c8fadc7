/*
 * A single shared instance, reached only through INSTANCE; the constructor is private.
 */
package unnamed

class SecondaryDefault private constructor() {
    companion object {
        @JvmField
        val INSTANCE = SecondaryDefault()
    }
}
