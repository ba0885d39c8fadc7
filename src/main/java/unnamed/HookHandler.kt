package unnamed

import io.ktor.client.plugins.api.Send
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.util.pipeline.PipelineContext

/**
 * The client hook bodies: kind 2 validates each response of a sent request with the given validators,
 * kind 3 traces each request entering the send pipeline, kind 4 adds the plug-in's default headers
 * that a request lacks, kind 5 traces each response.
 */
class HookHandler<A, B, R>(private val target: Any?, @JvmField val completion: Any?, private val kind: Int) :
    suspend (A, B) -> R {

    constructor(arity: Int, completion: Any?) : this(arity, completion, 3)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: A, second: B): R = when (kind) {
        2 -> {
            val call = (first as Send.Sender).proceed(second as HttpRequestBuilder)
            for (validator in target as List<suspend (HttpResponse) -> Unit>) {
                validator(call.response)
            }
            call
        }
        3 -> {
            val context = first as PipelineContext<Any, HttpRequestBuilder>
            ClientLogging.logger.trace("Sending request to {}", context.context.url)
            Unit
        }
        4 -> {
            val request = second as HttpRequestBuilder
            val defaults = ((target as PluginSetup).pluginConfig as DefaultsConfig).headers
            for ((name, value) in defaults) {
                if (!request.headers.contains(name)) {
                    request.headers.append(name, value)
                }
            }
            (first as Send.Sender).proceed(request)
        }
        else -> {
            val response = second as HttpResponse
            ClientLogging.logger.trace("Received {} from {}", response.status, response.call.request.url)
            Unit
        }
    } as R
}
