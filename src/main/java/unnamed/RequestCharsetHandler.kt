package unnamed

import io.ktor.client.plugins.api.OnRequestContext
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.withCharset
import java.nio.charset.Charset

/** Gives each request the Accept-Charset header unless it has one, and sends a String body in the request charset. */
class RequestCharsetHandler(
    private val acceptCharset: String,
    private val requestCharset: Charset,
    @JvmField val completion: Any?
) : suspend (OnRequestContext, HttpRequestBuilder, Any) -> Unit {
    override suspend fun invoke(context: OnRequestContext, request: HttpRequestBuilder, content: Any) {
        if (request.headers[HttpHeaders.AcceptCharset] == null) {
            request.headers[HttpHeaders.AcceptCharset] = acceptCharset
        }
        if (content is String && request.contentType() == null) {
            request.contentType(ContentType.Text.Plain.withCharset(requestCharset))
        }
    }
}
