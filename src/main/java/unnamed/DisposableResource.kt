/*
 * A single-method fun interface, so a Kotlin lambda can supply dispose.
 */
package unnamed

fun interface DisposableResource {
    fun dispose()
}
