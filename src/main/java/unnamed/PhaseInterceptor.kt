/*
 * Runs as a Ktor pipeline interceptor whose kind, fixed at construction, picks request-side or
 * response-side handling. The arity and completion are kept but not read here.
 */
package unnamed

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.content.TextContent
import io.ktor.http.contentType
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.InputStream

/**
 * Default transformers: kind 0 asks for any content type and sends a String body as text, kind 1
 * hands a response body that is read as an InputStream over as a stream.
 */
class PhaseInterceptor<A, B>(@JvmField val arity: Int, @JvmField val completion: Any?, private val kind: Int) :
    suspend (A, B) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: A, second: B) {
        if (kind == 0) {
            val context = first as PipelineContext<Any, HttpRequestBuilder>
            val request = context.context
            if (request.headers[HttpHeaders.Accept] == null) {
                request.headers.append(HttpHeaders.Accept, "*/*")
            }
            // Bodies that are not a String pass on untouched. A String is wrapped with the
            // request's content type, or text/plain when none was set.
            if (second is String) {
                context.proceedWith(TextContent(second, request.contentType() ?: ContentType.Text.Plain))
            }
        } else {
            val context = first as PipelineContext<HttpResponseContainer, HttpClientCall>
            val (info, body) = second as HttpResponseContainer
            // Both checks must hold: only a call that asked for an InputStream and got a raw
            // channel is converted. Any other response goes on unchanged to later transformers.
            if (info.type == InputStream::class && body is ByteReadChannel) {
                context.proceedWith(HttpResponseContainer(info, body.toInputStream()))
            }
        }
    }
}
