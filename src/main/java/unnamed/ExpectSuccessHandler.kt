package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.AttributeKey

/** Marks each request that has not said so itself with the client's expect-success setting. */
class ExpectSuccessHandler(private val expectSuccess: Boolean, @JvmField val completion: Any?) :
    suspend (HttpRequestBuilder) -> Unit {
    override suspend fun invoke(request: HttpRequestBuilder) {
        if (!request.attributes.contains(KEY)) {
            request.attributes.put(KEY, expectSuccess)
        }
    }

    companion object {
        /** The same key as the one that Ktor's HttpRequestBuilder.expectSuccess sets. */
        @JvmField
        val KEY = AttributeKey<Boolean>("ExpectSuccessAttributeKey")
    }
}
