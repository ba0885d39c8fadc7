/*
 * A callback taking one int code. As a fun interface, it can be implemented by a Kotlin lambda.
 */
package unnamed

fun interface IntEventListener {
    fun handle(code: Int)
}
