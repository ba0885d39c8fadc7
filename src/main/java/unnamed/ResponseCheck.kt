/*
 * Turns a finished response into a Ktor exception, but only for calls whose attributes mark them
 * as expecting success; other responses pass through unchanged.
 */
package unnamed

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText

/** Throws for a response with a status of 300 or more, when its request expects success. */
class ResponseCheck(@JvmField val arity: Int, @JvmField val completion: Any?) : suspend (HttpResponse) -> Unit {
    override suspend fun invoke(response: HttpResponse) {
        val status = response.status.value
        // A missing flag counts the same as false, so unflagged calls and any status below 300
        // return at once.
        if (response.call.attributes.getOrNull(ExpectSuccessHandler.KEY) != true || status < 300) {
            return
        }
        val text = response.bodyAsText()
        // The body is read before throwing so the exception carries it; for example, 404 throws
        // ClientRequestException and 600 falls to the plain ResponseException.
        throw when (status) {
            in 300..399 -> RedirectResponseException(response, text)
            in 400..499 -> ClientRequestException(response, text)
            in 500..599 -> ServerResponseException(response, text)
            else -> ResponseException(response, text)
        }
    }
}
