package unnamed

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/** Records the exception a read of the wrapped source threw, so the decoder can rethrow it as itself. */
class CatchingSource(delegate: Source) : ForwardingSource(delegate) {
    @JvmField
    var exception: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return super.read(sink, byteCount)
        } catch (e: Exception) {
            exception = e
            throw e
        }
    }
}
