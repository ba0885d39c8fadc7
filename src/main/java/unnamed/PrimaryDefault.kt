/*
 * Exposes one shared instance through INSTANCE; the private constructor blocks others.
 */
package unnamed

class PrimaryDefault private constructor() {
    companion object {
        @JvmField
        val INSTANCE = PrimaryDefault()
    }
}
