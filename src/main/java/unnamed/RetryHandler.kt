/*
 * Wraps one send in a retry loop that builds each attempt as a fresh copy of the original request.
 * From the second attempt on, modifyRequest adjusts the copy. A response or thrown error ends the
 * loop once maxRetries is used up or the matching predicate declines.
 */
package unnamed

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.api.Send
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse

/**
 * Sends a request and sends it again, up to maxRetries more times, while its response or error asks
 * for a retry, waiting delayMillis(retry) before each.
 */
class RetryHandler(
    private val shouldRetry: (HttpResponse) -> Boolean,
    private val shouldRetryOnException: (Throwable) -> Boolean,
    private val maxRetries: Int,
    private val delayMillis: (Int) -> Long,
    private val delay: suspend (Long) -> Unit,
    private val setup: PluginSetup,
    private val modifyRequest: (HttpRequestBuilder, Int) -> Unit,
    @JvmField val completion: Any?
) : suspend (Send.Sender, HttpRequestBuilder) -> HttpClientCall {
    override suspend fun invoke(sender: Send.Sender, request: HttpRequestBuilder): HttpClientCall {
        var retries = 0
        while (true) {
            // Copying leaves the caller's builder untouched, so each retry starts from the
            // original and not from an earlier modified attempt.
            val attempt = HttpRequestBuilder().takeFrom(request)
            if (retries > 0) {
                modifyRequest(attempt, retries)
            }
            try {
                val call = sender.proceed(attempt)
                if (retries >= maxRetries || !shouldRetry(call.response)) {
                    return call
                }
            } catch (cause: Throwable) {
                if (retries >= maxRetries || !shouldRetryOnException(cause)) {
                    throw cause
                }
            }
            // With maxRetries 2, sends run with retries 0, 1 and 2, and the waits between them are
            // delayMillis(1) and delayMillis(2).
            retries++
            delay(delayMillis(retries))
        }
    }
}
