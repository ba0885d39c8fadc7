/*
 * Serves as a cancel handler that, for any cause, calls dispose on each array element's handle in
 * order.
 */
package unnamed

internal class DisposeHandlersOnCancel internal constructor(
    private val handles: Array<zp>
) : CancelHandler {

    override fun invoke(cause: Throwable?) = disposeAll()

    fun disposeAll() {
        for (handle in handles) {
            handle.handle.dispose()
        }
    }

    override fun toString(): String = "DisposeHandlersOnCancel[" + handles + "]"
}
