package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.api.Send
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.toByteArray
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.cancellation.CancellationException

/**
 * With a client: reads a response body that is asked for as a ByteArray. With timeouts: sends each
 * request, failing with HttpRequestTimeoutException when it takes longer than the request timeout.
 */
class PluginInterceptor<A, B, R>(
    private val requestTimeoutMillis: Long?,
    @JvmField val connectTimeoutMillis: Long?,
    @JvmField val socketTimeoutMillis: Long?,
    @JvmField val completion: Any?
) : suspend (A, B) -> R {

    private var client: HttpClient? = null

    constructor(client: HttpClient, completion: Any?) : this(null, null, null, completion) {
        this.client = client
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: A, second: B): R {
        if (client != null) {
            val context = first as PipelineContext<HttpResponseContainer, HttpClientCall>
            val (info, body) = second as HttpResponseContainer
            if (info.type == ByteArray::class && body is ByteReadChannel) {
                context.proceedWith(HttpResponseContainer(info, body.toByteArray()))
            }
            return Unit as R
        }
        val sender = first as Send.Sender
        val request = second as HttpRequestBuilder
        val timeout = requestTimeoutMillis ?: return sender.proceed(request) as R
        val start = System.nanoTime()
        return try {
            withTimeout(timeout) { sender.proceed(request) } as R
        } catch (cause: CancellationException) {
            // The engine's own cancellation may surface in place of the timeout's: a request that
            // ends cancelled after its timeout, while this call is still active, timed out.
            currentCoroutineContext().ensureActive()
            if (cause !is TimeoutCancellationException && System.nanoTime() - start < timeout * 1_000_000) throw cause
            throw HttpRequestTimeoutException(request.url.buildString(), timeout, cause)
        }
    }
}
