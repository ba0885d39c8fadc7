package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.content.OutgoingContent

/** Looks at each rendered request body; giving back null keeps the body as rendered. */
class PrepareHandler(@JvmField val arity: Int, @JvmField val completion: Any?) :
    suspend (HttpRequestBuilder, OutgoingContent) -> OutgoingContent? {
    override suspend fun invoke(request: HttpRequestBuilder, content: OutgoingContent): OutgoingContent? = null
}
