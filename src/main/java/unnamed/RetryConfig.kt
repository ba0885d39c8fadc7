package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.cancellation.CancellationException

/** Settings of the retry plug-in: when to retry, how often, how long to wait and how to change a retried request. */
class RetryConfig {
    @JvmField var maxRetries = 0
    @JvmField var shouldRetry: (HttpResponse) -> Boolean = { response -> response.status.value in 500..599 }
    @JvmField var shouldRetryOnException: (Throwable) -> Boolean = { cause -> cause !is CancellationException }
    @JvmField var delayMillis: (Int) -> Long = { 0L }
    @JvmField var delay: suspend (Long) -> Unit = { millis -> kotlinx.coroutines.delay(millis) }
    @JvmField var modifyRequest: (HttpRequestBuilder, Int) -> Unit = { _, _ -> }
}
